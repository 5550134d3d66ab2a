/*
 * Callback that asks a list screen to scroll back to its first item.
 */
package com.velnodor.app.commons.entity;

public interface FooterMoveTopListener {
    void moveToTop();
}

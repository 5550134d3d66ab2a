/*
 * Callbacks for a view that lists tags and categories: the full set, a filtered subset, or nothing
 * once cleared.
 */
package com.velnodor.app.commons.callbacks;

import com.app.data.internal.MyCategory;
import com.app.data.internal.MyTags;

import java.util.ArrayList;

public interface TagsCategoriesView {

    void showTagsAndCategories(ArrayList<MyTags> tags, ArrayList<MyCategory> categories);

    void showFilteredTagsAndCategories(ArrayList<MyTags> tags, ArrayList<MyCategory> categories);

    void clearTagsAndCategories();
}

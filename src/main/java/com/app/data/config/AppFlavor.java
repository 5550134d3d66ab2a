package com.app.data.config;

/**
 * The app's build flavours. KFT cards alternate a red and a blue theme.
 */
public enum AppFlavor {
    WFT,
    KFT
}

package com.velnodor.app.commons.utils;

import com.app.data.internal.MyTags;
import com.greenfrvr.hashtagview.e;
import com.greenfrvr.hashtagview.g;

/**
 * Shared singleton renderers and filters. toggleFilter keeps state, so every user of it shares one
 * toggle.
 */
public class HashtagStyles {

    public static final g<String> hashStringRenderer = new HashStringRenderer();

    public static final g<MyTags> hashTagRenderer = new TagRenderer();

    public static final g<String> strikethroughRenderer = new StrikethroughRenderer();

    public static final g<String> atStringRenderer = new AtStringRenderer();

    public static final g<String> uppercaseRenderer = new UppercaseRenderer();

    public static final g<String> superscriptRenderer = new SuperscriptRenderer();

    public static final g<String> mentionRenderer = new MentionRenderer();

    public static final e<String> toggleFilter = new ToggleFilter();
    public static final e<MyTags> tagFilter = new TagFilter();
}

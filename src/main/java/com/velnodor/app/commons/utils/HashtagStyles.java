/*
 * Holds one shared instance of each renderer and selector, so hashtag views reuse the same objects
 * by field instead of creating their own.
 */
package com.velnodor.app.commons.utils;

import com.app.data.internal.MyTags;
import com.greenfrvr.hashtagview.HashtagView;

public class HashtagStyles {

    public static final HashtagView.DataTransform<String> hashStringRenderer = new HashStringRenderer();

    public static final HashtagView.DataTransform<MyTags> hashTagRenderer = new TagRenderer();

    public static final HashtagView.DataTransform<String> strikethroughRenderer = new StrikethroughRenderer();

    public static final HashtagView.DataTransform<String> atStringRenderer = new AtStringRenderer();

    public static final HashtagView.DataTransform<String> uppercaseRenderer = new UppercaseRenderer();

    public static final HashtagView.DataTransform<String> superscriptRenderer = new SuperscriptRenderer();

    public static final HashtagView.DataTransform<String> mentionRenderer = new MentionRenderer();

    /**
     * This single instance keeps its toggle state between calls, so every view and list using it
     * continues one shared true/false alternation rather than starting fresh.
     */
    public static final HashtagView.DataSelector<String> toggleFilter = new ToggleFilter();
    public static final HashtagView.DataSelector<MyTags> tagFilter = new TagFilter();
}

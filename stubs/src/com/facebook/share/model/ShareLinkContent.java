// Stand-in for the Facebook share model's link content.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Builder values become public final fields, where the SDK class offers getters instead.
 */
public class ShareLinkContent {
    public final Uri contentUrl;
    public final Uri imageUrl;
    public final String quote;
    public final String description;
    public final ShareHashtag hashtag;

    ShareLinkContent(Builder builder) {
        contentUrl = builder.contentUrl;
        imageUrl = builder.imageUrl;
        quote = builder.quote;
        description = builder.description;
        hashtag = builder.hashtag;
    }

    public static class Builder {
        private Uri contentUrl;
        private Uri imageUrl;
        private String quote;
        private String description;
        private ShareHashtag hashtag;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public Builder setContentDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setShareHashtag(ShareHashtag hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}

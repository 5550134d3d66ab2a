// Stand-in for the Facebook share dialog (the Facebook app is not here): hands the link to the system as a send intent.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, content.description);
        intent.putExtra(Intent.EXTRA_TEXT, (content.hashtag != null ? content.hashtag.hashtag + "\n" : "") + content.contentUrl);
        activity.startActivity(intent);
    }
}

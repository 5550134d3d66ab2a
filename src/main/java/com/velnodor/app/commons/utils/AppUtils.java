/*
 * Static helpers that share a context and an activity, each set through setContext and
 * setActivity. The display, preference, network and package helpers read the context, and openUrl
 * reads the activity, so both must be set before those calls or a NullPointerException follows.
 * Beyond that, the helpers convert dp to pixels, pick an id from a post or video by fallback
 * order, resize views, check connectivity and package presence, open URLs and compute the signing
 * key hash. The request code and the welcome flag are static and last for the process.
 */
package com.velnodor.app.commons.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.CoordinatorLayout.LayoutParams;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalrizo.models.FBPost;

import torvetor.ytengine.models.YTVideo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {
    private static Context context;
    private static Activity activity;

    private static int requestCode = 101;
    private static boolean welcomeShown = false;

    /**
     * Post-increment returns 101, then 102 and so on, giving each caller a distinct code within
     * the process.
     */
    public static int nextRequestCode() {
        return requestCode++;
    }

    public static int getScreenHeight() {
        return AppUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The static flag makes the toast appear at most once per process, whatever name is passed
     * later.
     */
    public static void showWelcomeToast(String userName) {
        if (!welcomeShown) {
            welcomeShown = true;
            Toast.makeText(getContext(),
                    "Hi, welcome back " + userName,
                    Toast.LENGTH_LONG).show();
        }
    }

    public static int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dp * density + 0.5f);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() <= 0;
    }

    public static String getPostId(FBPost post) {
        // Returns the post's id, else its source, else null for a null post or when both are null.
        String postId = null;
        if (post != null) {
            if (post.getId() != null) {
                postId = post.getId();
            } else if (post.getSource() != null) {
                postId = post.getSource();
            }
        }
        return postId;
    }

    public static String getVideoId(YTVideo video) {
        // Tries the content-details video id, then the snippet resource id, then the video's own
        // id, skipping null or empty values; returns null if none is usable.
        String videoId = null;
        if (video != null) {
            if (video.getContentDetails() != null && !isEmpty(video.getContentDetails().getVideoId())) {
                videoId = video.getContentDetails().getVideoId();
            } else if (video.getSnippet().getResourceId() != null
                    && !isEmpty(video.getSnippet().getResourceId().getVideoId())) {
                videoId = video.getSnippet().getResourceId().getVideoId();
            } else {
                if (!isEmpty(video.getId()))
                    videoId = video.getId();
            }
        }
        return videoId;
    }

    public static void setActivity(Activity activity) {
        AppUtils.activity = activity;
    }

    public static void setContext(Context context) {
        AppUtils.context = context;
    }

    public static void setViewSize(View view, int width, int height) {
        // Reuses the view's existing params, so the view must already have them, usually by being
        // attached to a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setViewSizeAndGravity(View view, int width, int height, int gravity) {
        // The cast assumes the view sits in a CoordinatorLayout; params of another type throw
        // ClassCastException.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        view.setLayoutParams(params);
    }

    public static boolean isNetworkAvailable() {
        boolean available = false;
        // Mobile is checked first, and wifi only if mobile is not connected. Any exception leaves
        // the result false.
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null && networkInfo.getState() == android.net.NetworkInfo.State.CONNECTED) {
                available = true;
            } else {
                networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null && networkInfo.getState() == android.net.NetworkInfo.State.CONNECTED) {
                    available = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return available;
    }

    public static boolean isWhatsAppInstalled() {
        // Presence is inferred from whether the package manager can resolve the fixed package
        // name; only a not-found exception turns the result to false.
        boolean installed = true;
        PackageManager pm = getContext().getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static Context getContext() {
        return context;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The new-document and multiple-task flags open the URL in its own task, and no-history
        // keeps it off the back stack.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            AppUtils.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the flagged intent, a plain view intent without flags is
            // tried; a second failure is not caught.
            AppUtils.getActivity().startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(url)
            ));
        }
    }

    public static String getKeyHash(Activity activity) {
        String keyHash = null;
        try {
            PackageInfo info = activity.getPackageManager().
                    getPackageInfo(activity.getApplicationContext().getPackageName(),
                            PackageManager.GET_SIGNATURES);
            Log.e("Package Name=",
                    activity.getApplicationContext().getPackageName());
            // Each signature is hashed with SHA, Base64-encoded and logged; when there are several
            // signatures, the returned value is the last one's.
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                keyHash = new String(Base64.encode(messageDigest.digest(), 0));
                Log.e("Key Hash=", keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        // Stays null if the package lookup or the digest fails, since every exception is caught
        // and logged.
        return keyHash;
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}

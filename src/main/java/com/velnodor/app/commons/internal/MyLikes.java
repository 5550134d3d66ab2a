/*
 * Keeps the user's liked posts and videos as one process-wide list, newest first and capped at
 * 200, persisted as JSON in PreferenceStore under "MyLikes". getInstance creates the instance
 * lazily, and the constructor loads the saved list. Every add or remove rewrites the whole JSON.
 * The instance methods synchronize on the instance, and getInstance synchronizes on the class.
 */
package com.velnodor.app.commons.internal;

import android.text.TextUtils;

import com.jalrizo.models.FBPost;
import com.google.gson.Gson;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.utils.PreferenceStore;

import torvetor.ytengine.models.YTVideo;

import java.io.Serializable;
import java.util.ArrayList;

public class MyLikes implements Serializable {

    private static MyLikes thisInstance;
    private ArrayList<MyLikeItem> myLikeList;

    private MyLikes() {
        myLikeList = new ArrayList<>();
        readFromCache();
    }

    public static synchronized MyLikes getInstance() {

        if (thisInstance == null) {
            thisInstance = new MyLikes();
        }

        return thisInstance;
    }

    private synchronized void readFromCache() {
        myLikeList.clear();
        Gson gson = new Gson();
        String json = PreferenceStore.getString("MyLikes");

        if (!AppUtils.isEmpty(json)) {
            try {
                // Gson rebuilds a whole MyLikes from the saved JSON, and only its list is kept.
                // Any parsing failure is swallowed, which leaves the list empty.
                MyLikes list = gson.fromJson(json, MyLikes.class);
                myLikeList.addAll(list.getMyLikeList());
            } catch (Exception e) {
            }
        }
    }

    private synchronized void saveToCache() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        PreferenceStore.putString("MyLikes", json);
    }

    public synchronized void addToMyLikes(FBPost video) {
        MyLikeItem likeItem = new MyLikeItem(video);
        // The newest item goes at index 0. Example: with 200 items, adding one makes 201, and
        // index 200, the oldest, is removed to get back to 200.
        myLikeList.add(0, likeItem);

        if (myLikeList.size() > 200) {
            if (200 < myLikeList.size()) {
                myLikeList.remove(200);
            }
        }

        saveToCache();
    }

    public synchronized void addToMyLikes(YTVideo video) {
        MyLikeItem likeItem = new MyLikeItem(video);
        myLikeList.add(0, likeItem);

        if (myLikeList.size() > 200) {
            while (200 < myLikeList.size()) {
                // The loop removes from the tail until no more than 200 items remain.
                myLikeList.remove(200);
            }
        }

        saveToCache();
    }

    /**
     * Returns the live list, so changes made through it are not saved until the next add or
     * remove.
     */
    public synchronized ArrayList<MyLikeItem> getMyLikeList() {
        return myLikeList;
    }

    public synchronized void removeFromMyLikes(FBPost video) {

        // Removes only the first item whose post id matches. Breaking out immediately avoids the
        // ConcurrentModificationException that would be thrown if the for-each loop continued
        // after a remove.
        for (MyLikeItem videoItem : myLikeList) {
            if (videoItem.getFBVideo() != null && TextUtils.equals(videoItem.getFBVideo().getId(), video.getId())) {
                myLikeList.remove(videoItem);
                break;
            }
        }

        // Saves even when no item matched.
        saveToCache();
    }

    public synchronized void removeFromMyLikes(YTVideo video) {

        for (MyLikeItem videoItem : myLikeList) {
            // Matches items by the id that AppUtils.getVideoId derives from each YTVideo. Items
            // holding an FBPost are skipped.
            if (videoItem.getYTVideo() != null && TextUtils.equals(AppUtils.getVideoId(videoItem.getYTVideo()), AppUtils.getVideoId(video))) {
                myLikeList.remove(videoItem);
                break;
            }
        }

        saveToCache();
    }
}

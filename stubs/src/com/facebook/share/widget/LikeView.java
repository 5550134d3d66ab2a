// Stand-in for the Facebook like button (the Facebook app is not here): holds what it is given; a tap reports an error.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.FacebookException;

/**
 * A TextView here, not the SDK's FrameLayout; settings are only stored, and each tap reports an
 * error to the listener instead of liking.
 */
public class LikeView extends TextView {
    public enum Style { STANDARD }

    public enum AuxiliaryViewPosition { INLINE }

    public enum HorizontalAlignment { CENTER }

    public enum ObjectType { PAGE }

    public interface OnErrorListener {
        void onError(FacebookException error);
    }

    public Style style;
    public AuxiliaryViewPosition auxiliaryViewPosition;
    public HorizontalAlignment horizontalAlignment;
    public String objectId;
    public ObjectType objectType;
    private OnErrorListener onErrorListener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Like");
        }
        setOnClickListener(v -> {
            if (onErrorListener != null) {
                onErrorListener.onError(new FacebookException("Liking needs the Facebook app"));
            }
        });
    }

    public void setLikeViewStyle(Style style) {
        this.style = style;
    }

    public void setAuxiliaryViewPosition(AuxiliaryViewPosition position) {
        this.auxiliaryViewPosition = position;
    }

    public void setHorizontalAlignment(HorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public void setForegroundColor(int color) {
        setTextColor(color);
    }

    public void setObjectIdAndType(String objectId, ObjectType objectType) {
        this.objectId = objectId;
        this.objectType = objectType;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }
}

/*
 * Static helpers for widgets: scaling a colour's alpha, building a themed divider line, turning
 * any drawable into a bitmap, finding the hosting AppCompatActivity, reading screen and parent
 * coordinates, showing and hiding the soft keyboard, converting dp to pixels, changing the
 * visibility of a list of views, and sizing a ListView to fit all its rows. The class keeps no
 * state beyond its two constants. Each method takes the context, view or window it needs as an
 * argument. The dp overloads round differently: the Context and double/Activity forms return the
 * exact float product, while the int forms taking a Dialog or an Activity round up through a
 * shared private helper.
 */
package com.telvavan.android.scoopandroid.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;

import java.util.List;

/**
 * A convenience class for widget interactions.
 */
public class ViewUtils {

    private static final String TAG = ViewUtils.class.getSimpleName();
    // Refresh interval in seconds.
    public static final int REFRESH_INTERVAL_s = 120;

    /**
     * Only the alpha channel is scaled; red, green and blue are kept. For 0x80FF0000 with factor
     * 0.5, the alpha goes from 128 to 64, giving 0x40FF0000. A factor between 0 and 1 keeps the
     * rounded alpha inside the 0–255 range that Color.argb expects.
     */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Creates a divider view
     */
    @NonNull
    public static View createHorizontalDividerView(
            Context context,
            @DimenRes int paddingLeftId,
            @DimenRes int paddingTopId,
            @DimenRes int paddingRightId,
            @DimenRes int paddingBottomId) {
        Resources res = context.getResources();
        View dividerView = new View(context);

        int thickness = res.getDimensionPixelSize(R.dimen.divider_thickness);
        int paddingLeft = res.getDimensionPixelSize(paddingLeftId);
        int paddingTop = res.getDimensionPixelSize(paddingTopId);
        int paddingRight = res.getDimensionPixelSize(paddingRightId);
        int paddingBottom = res.getDimensionPixelSize(paddingBottomId);

        // The height comes from the shared divider_thickness dimension and the width fills the
        // parent. The four padding ids are applied as LinearLayout margins, not as view padding,
        // so they space the line away from its neighbours.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thickness);
        lp.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom);

        dividerView.setLayoutParams(lp);
        // The colour is resolved from the view's theme attribute, so the divider follows the theme
        // of the context it was built with.
        dividerView.setBackgroundColor(MaterialColors.getColor(dividerView, R.attr.colorOutlineVariant));

        return dividerView;
    }

    /**
     * A BitmapDrawable that already holds a bitmap is returned directly, without drawing. Any
     * other drawable is rendered onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        Bitmap bitmap;
        // A drawable with no positive intrinsic size, such as a ColorDrawable, which reports -1,
        // gets a 1×1 bitmap.
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the whole canvas or only part of the drawable would be drawn. The
        // drawable keeps these new bounds after the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an AppCompatActivity. It returns null when
     * the chain ends at a context that is not a wrapper, which includes a plain Activity that does
     * not extend AppCompatActivity.
     */
    public static AppCompatActivity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // Returns the child's drawing rect in the parent's coordinates
    public static Rect getBoundsInParent(View child, ViewGroup parent) {
        Rect r = new Rect();
        child.getDrawingRect(r);
        // The child must be a descendant of parent, otherwise offsetDescendantRectToMyCoords
        // throws IllegalArgumentException.
        parent.offsetDescendantRectToMyCoords(child, r);
        return r;
    }

    public static Point getDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size;
    }

    public static int getXOnScreen(View view) {
        int[] location = new int[2];
        // getLocationOnScreen puts x in index 0 and y in index 1; getYOnScreen reads the second.
        view.getLocationOnScreen(location);
        return location[0];
    }

    public static int getYOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    public static void hideKeyboard(Activity activity) {
        // The window token comes from the focused view. When nothing has focus, an unattached view
        // stands in, so the token lookup still has a view to read.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static float pixelsFromDP(float dp, Context context) {
        // Return the pixel equivalent of a DPI unit (depending on user's screen density)
        Resources r = context.getResources();
        // Exact conversion with no rounding: at density 2.625, 16dp gives 42.0 and 10dp gives
        // 26.25.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public static float pixelsFromDP(int dp, Context context) {
        // An int with a Context lands here and gives the same unrounded float. An int with an
        // Activity instead picks the more specific int/Activity overload, which rounds up.
        return pixelsFromDP((float) dp, context);
    }

    /**
     * Convenience methods to hide and show collections of Views.
     */
    public static void setGONE(List<View> views) {
        // GONE removes the views from layout, while INVISIBLE keeps their space. Each of these
        // three methods applies its state to every view in the list.
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    public static void setINVISIBLE(List<View> views) {
        for (View v : views) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    public static void setVISIBLE(List<View> views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void showKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sets the list's layout height to the sum of all row heights. Each row is built fresh from
     * the adapter with no recycled view, measured with an unspecified height, and added up;
     * dividers count only between rows. Three 48px rows with a 2px divider give 144 + 2 × 2 = 148.
     * An empty adapter gives 0. A null list or a null adapter leaves the layout unchanged.
     */
    public static void updateListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            if (i == 0) {
                // Only the first row gets explicit layout parameters before it is measured; later
                // rows keep whatever parameters the adapter gave them.
                listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams par = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        par.height = totalHeight + Math.max(0, listAdapter.getCount() - 1) * dividerHeight;

        listView.setLayoutParams(par);
    }

    /**
     * Rounds up, not to nearest: 10dp at density 2.625 is 26.25px, which becomes 27.
     */
    private static int pixelsFromDP(int dp, WindowManager wm) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return (int) Math.ceil(dp * displayMetrics.density);
    }

    public static int pixelsFromDP(int dp, Dialog dialog) {
        WindowManager wm = dialog.getWindow().getWindowManager();
        return pixelsFromDP(dp, wm);
    }

    /**
     * Does not round: 10.0dp at density 2.625 returns 26.25. Java picks this overload for a double
     * argument; an int argument goes to the rounding version below.
     */
    public static float pixelsFromDP(double dp, Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float logicalDensity = metrics.density;
        return (float) (dp * logicalDensity);
    }

    public static void hideKeyboard(Context context, View view) {
        // Same as the Activity version, except the caller supplies the view; a null view is
        // replaced by an unattached one.
        if (view == null) {
            view = new View(context);
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int pixelsFromDP(int i, Activity activity) {
        // Goes through the rounding helper, so 10dp at density 2.625 returns 27 here but 26.25
        // from the double overload.
        return pixelsFromDP(i, activity.getWindowManager());
    }

}

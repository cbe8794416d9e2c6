/*
 * Produces the bitmaps and settings for waypoint markers on a Google map. MarkerType.forWaypoint
 * picks a category from the waypoint and the signed-in account. getMarkerDrawableForMarkerType
 * turns that category into a bitmap, and the setMarkerAppearance methods put the bitmap on an
 * existing Marker and set its anchor. For the Profile category the icon can then be replaced,
 * either by ReplaceMarkerImageTask with a photo URL or by a bitmap built from the account's first
 * initial. MapMarkerInfo is a plain mutable holder kept alongside a marker while its waypoint is
 * on a leg.
 */
package com.telvavan.android.scoopandroid.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scoopandroid.widget.ReplaceMarkerImageTask;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.AddressLabelType;
import com.telvavan.scoopapi.api.Waypoint;

/**
 * Helper class for getting the icon and other information on a waypoint's marker on the map.
 */
public class MapMarkerUtils {

    /**
     * Car, Profile and Dot each come from one source. Every other type is built on a new bitmap
     * from three layers: the border and shadow, the inner fill, and the address-label icon.
     * isSelected changes only the tints. When selected, the fill keeps its drawable colours and
     * the icon takes the surface colour. When not selected, the fill takes the background colour
     * and the icon the on-surface colour.
     */
    public static Bitmap getMarkerDrawableForMarkerType(Context context,
                                                        MarkerType type,
                                                        AddressLabelType addressLabelType,
                                                        boolean isSelected) {
        switch (type) {
            case Car:
                return BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_map_car);
            case Profile:
                // This is only the starting icon for the Profile type;
                // setMarkerAppearanceForMarkerOptions replaces it when a first initial is given.
                return ProfilePhotoUtils.profileMapMarker("");
            case Dot:
                return BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_map_dot);
            default:
                Paint paintInside = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint paintIconColor = new Paint(Paint.ANTI_ALIAS_FLAG);

                if (isSelected) {
                    // MaterialColors resolves the theme attribute on this context and falls back
                    // to the colour resource when the theme lacks it, so the tint follows the
                    // current theme.
                    int color = MaterialColors.getColor(
                            context,
                            R.attr.colorSurface,
                            ContextCompat.getColor(context, R.color.md_theme_surface)
                    );
                    // SRC_IN keeps each pixel's alpha and replaces its colour, so the icon keeps
                    // its shape and changes only colour.
                    paintIconColor.setColorFilter(new PorterDuffColorFilter(
                            color, PorterDuff.Mode.SRC_IN));
                } else {
                    int paintColorBackground = MaterialColors.getColor(
                            context,
                            android.R.attr.colorBackground,
                            ContextCompat.getColor(context, R.color.md_theme_background)
                    );
                    paintInside.setColorFilter(new PorterDuffColorFilter(
                            paintColorBackground, PorterDuff.Mode.SRC_IN));
                    int paintColorMarkerInside = MaterialColors.getColor(
                            context,
                            R.attr.colorOnSurface,
                            ContextCompat.getColor(context, R.color.md_theme_onSurface)
                    );
                    paintIconColor.setColorFilter(new PorterDuffColorFilter(
                            paintColorMarkerInside, PorterDuff.Mode.SRC_IN));
                }

                // The layers are decoded again on every call; nothing is cached.
                Bitmap background = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_map_marker_bordershadow);
                Bitmap foreground = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_map_marker_inside);
                int drawableId = AddressLabelUtil
                        .getDrawableResourceIdFromAddressLabelType(addressLabelType);
                Bitmap addressIcon = BitmapFactory.decodeResource(context.getResources(),
                        drawableId);

                // The output takes the size of the border layer, and ARGB_8888 keeps the
                // transparent area around the marker shape.
                Bitmap bitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Each drawBitmap paints over the one before, so the order puts the fill over the
                // inside of the border and the icon on top. The border paint has no filter and
                // keeps the drawable's own colours.
                canvas.drawBitmap(background, 0, 0, paintBorder);
                canvas.drawBitmap(foreground, 0, 0, paintInside);
                // The x offset centres the icon: a 96 px canvas and a 48 px icon give (96 - 48) /
                // 2 = 24.
                canvas.drawBitmap(addressIcon,
                        (canvas.getWidth() - addressIcon.getWidth()) / 2,
                        (canvas.getWidth() - addressIcon.getHeight()) / 2,
                        paintIconColor);

                paintInside.setXfermode(null);
                paintBorder.setXfermode(null);
                paintIconColor.setXfermode(null);

                return bitmap;
        }
    }

    /**
     * The markerType for the marker, which is a category that should match an image for
     * displaying that marker on a map.
     */
    public enum MarkerType {
        Car, Profile, Dot, Other;

        public static MarkerType forAccount() {
            return Other;
        }

        public static MarkerType forProspect() {
            // For prospects, we always should show the profile marker
            return Profile;
        }

        /**
         * Checks run in order and the first match wins. A start waypoint owned by the current
         * account is therefore Other, not Car, and forProspect matters only for waypoints that are
         * neither the account's own nor a start. A waypoint with no account skips the ownership
         * check.
         */
        public static MarkerType forWaypoint(Waypoint waypoint, boolean forProspect,
                                             @NonNull Account account) {
            if (waypoint.getAccount() != null
                    && account.getServerId().equals(waypoint.getAccount().getServerId())) {

                // the waypoint belongs to the current account
                return Other;

            } else if (waypoint.getAction() == Waypoint.WaypointAction.start) {

                // Cars are used for start waypoints
                return Car;

            } else if (forProspect) {

                return Profile;

            } else {

                return Dot;

            }
        }

        /**
         * Car and Dot are anchored at their centre; Profile and Other are anchored at the bottom
         * middle of the image.
         */
        public boolean shouldCenter() {
            return this == Car || this == Dot;
        }
    }

    /**
     * Info about a marker itself that should be mutable while a waypoint is associated with a
     * leg on the map.
     */
    public static class MapMarkerInfo {

        /**
         * Fields start as null or false and are set and read directly by callers; nothing here
         * keeps them in step with the marker.
         */
        public MarkerType markerType;
        public Marker marker;
        public Account account;
        public boolean isOrigin;
        public Address address;

    }

    /**
     * @return a MarkerOptions representing the waypoint.
     */
    public static MarkerOptions getMarkerOptions(@NonNull Waypoint waypoint) {
        // The snippet is the estimated departure's toString text, shown in the marker's info
        // window.
        return new MarkerOptions()
                .position(waypoint.getGoogleLatLng())
                .snippet(waypoint.getEstimatedDeparture().toString());
    }

    /**
     * @return a MarkerOptions at the given position.
     */
    public static MarkerOptions getMarkerOptions(LatLng latLng) {
        return new MarkerOptions()
                .position(latLng);
    }

    /**
     * Set the marker image and related appearance settings for the passed in MarkerType.
     */
    public static void setMarkerAppearanceForMarkerOptions(@Nullable String profilePhotoUrl,
                                                           @Nullable String firstInitial,
                                                           @NonNull Marker marker,
                                                           @NonNull Context context,
                                                           @NonNull MarkerType type,
                                                           @NonNull AddressLabelType labelType,
                                                           boolean isSelected) {
        // The icon is always set from the type first, so a Profile marker keeps this bitmap unless
        // showProfileMapMarker replaces it.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                getMarkerDrawableForMarkerType(context, type, labelType, isSelected)));
        if (type.shouldCenter()) {
            marker.setAnchor(0.5f, 0.5f);
        } else {
            // An anchor of (0.5, 1) puts the bottom middle of the image on the marker's position,
            // while (0.5, 0.5) puts the centre there.
            marker.setAnchor(0.5f, 1f);
        }
        // Without an initial, no photo is tried either, even when a URL is given.
        if (type == MarkerType.Profile && !TextUtils.isEmpty(firstInitial)) {
            showProfileMapMarker(profilePhotoUrl, firstInitial, marker);
        }
    }

    /**
     * Set the marker image and related appearance settings for the passed in waypoint.
     */
    public static void setMarkerAppearanceForWaypoint(@NonNull Marker marker,
                                                      @NonNull Context context,
                                                      @NonNull Waypoint waypoint,
                                                      boolean forProspect,
                                                      @NonNull Account account) {
        // forProspect is passed below as isSelected, so prospect markers get the selected tints. A
        // waypoint without an account passes a null photo and initial, which leaves a Profile
        // marker on its starting icon.
        MarkerType markerType = MarkerType.forWaypoint(waypoint, forProspect, account);
        if (waypoint.getAccount() != null) {
            MapMarkerUtils.setMarkerAppearanceForMarkerOptions(
                    waypoint.getAccount().getProfilePhotoUrl(),
                    waypoint.getAccount().getFirstInitial(),
                    marker,
                    context,
                    markerType,
                    AddressLabelUtil.getAddressLabelType(waypoint.getAddress()),
                    forProspect);
        } else {
            MapMarkerUtils.setMarkerAppearanceForMarkerOptions(
                    null, null, marker, context, markerType,
                    AddressLabelUtil.getAddressLabelType(waypoint.getAddress()),
                    forProspect);
        }
    }

    /**
     * Show the proper profile photo for this map marker.
     *
     * @param profilePhotoUrl the url of the profile photo to show. If empty, show the first
     *                        initial
     */
    private static void showProfileMapMarker(@Nullable String profilePhotoUrl,
                                             @NonNull String firstInitial,
                                             Marker marker) {
        // A non-empty URL goes to ReplaceMarkerImageTask together with the marker. Otherwise the
        // icon is rebuilt from the initial, which the caller has already checked is not empty.
        if (!TextUtils.isEmpty(profilePhotoUrl)) {
            new ReplaceMarkerImageTask(marker).execute(profilePhotoUrl);
        } else {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                    ProfilePhotoUtils.profileMapMarker(firstInitial)));
        }
    }

}

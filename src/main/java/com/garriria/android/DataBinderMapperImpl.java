/*
 * Maps inflated layouts to their binding classes in both directions. getDataBinder turns an
 * Android layout resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the one string expected for that layout and builds the
 * matching binding. getLayoutId goes the other way, from that tag string back to the resource id,
 * through InnerLayoutIdLookup.sKeys. Both tables and the switch list the same fourteen layouts, so
 * adding or renaming a layout means changing the constant, both tables and the case together; a
 * layout left out of any one of them is treated as unknown.
 */
package com.garriria.android;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garriria.android.databinding.ActivityMainBindingImpl;
import com.garriria.android.databinding.ActivitySplashscreenBindingImpl;
import com.garriria.android.databinding.ActivityWebViewBindingImpl;
import com.garriria.android.databinding.DialogInfoBindingImpl;
import com.garriria.android.databinding.FragmentHomeBindingImpl;
import com.garriria.android.databinding.ItemAdsTypeBindingImpl;
import com.garriria.android.databinding.ItemAppReviewBindingImpl;
import com.garriria.android.databinding.ItemAppsTypeBindingImpl;
import com.garriria.android.databinding.ItemGameTypeBindingImpl;
import com.garriria.android.databinding.ItemHeaderBindingImpl;
import com.garriria.android.databinding.ItemMusicTypeBindingImpl;
import com.garriria.android.databinding.ItemScoreGameBindingImpl;
import com.garriria.android.databinding.ItemSurveyTypeBindingImpl;
import com.garriria.android.databinding.ItemVideoBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 14 with no gaps, and none is zero. SparseIntArray returns zero for an
   * absent key, and getDataBinder reads zero as not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 2;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;
  private static final int LAYOUT_DIALOGINFO = 4;
  private static final int LAYOUT_FRAGMENTHOME = 5;
  private static final int LAYOUT_ITEMADSTYPE = 6;
  private static final int LAYOUT_ITEMAPPREVIEW = 7;
  private static final int LAYOUT_ITEMAPPSTYPE = 8;
  private static final int LAYOUT_ITEMGAMETYPE = 9;
  private static final int LAYOUT_ITEMHEADER = 10;
  private static final int LAYOUT_ITEMMUSICTYPE = 11;
  private static final int LAYOUT_ITEMSCOREGAME = 12;
  private static final int LAYOUT_ITEMSURVEYTYPE = 13;
  private static final int LAYOUT_ITEMVIDEO = 14;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants. The initial capacity of 14
   * matches the entries put in the static block, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Filled once when the class initializes and only read afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.item_ads_type, LAYOUT_ITEMADSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.item_app_review, LAYOUT_ITEMAPPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.item_apps_type, LAYOUT_ITEMAPPSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.item_game_type, LAYOUT_ITEMGAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.item_music_type, LAYOUT_ITEMMUSICTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.item_score_game, LAYOUT_ITEMSCOREGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.item_survey_type, LAYOUT_ITEMSURVEYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garriria.android.R.layout.item_video, LAYOUT_ITEMVIDEO);
  }

  /**
   * Returns null, not an exception, for any layout id outside the table. For a known layout, the
   * root view must carry a non-null tag equal to that layout's expected string, or the method
   * throws. Example: R.layout.item_header maps to 10, the tag must be "layout/item_header_0", and
   * an ItemHeaderBindingImpl is built on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was not put in the static block yields 0 here, which fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag is rejected with a RuntimeException
      // rather than reported as null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. The comparison uses equals, so a tag that is not
      // a String never matches and falls through to the IllegalArgumentException, whose message
      // includes the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splashscreen_0".equals(tag)) {
            return new ActivitySplashscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new DialogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // The item layouts below follow the same pattern: one accepted tag, one binding class, and
        // otherwise an IllegalArgumentException.
        case  LAYOUT_ITEMADSTYPE: {
          if ("layout/item_ads_type_0".equals(tag)) {
            return new ItemAdsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPREVIEW: {
          if ("layout/item_app_review_0".equals(tag)) {
            return new ItemAppReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPSTYPE: {
          if ("layout/item_apps_type_0".equals(tag)) {
            return new ItemAppsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apps_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMETYPE: {
          if ("layout/item_game_type_0".equals(tag)) {
            return new ItemGameTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICTYPE: {
          if ("layout/item_music_type_0".equals(tag)) {
            return new ItemMusicTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCOREGAME: {
          if ("layout/item_score_game_0".equals(tag)) {
            return new ItemScoreGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEYTYPE: {
          if ("layout/item_survey_type_0".equals(tag)) {
            return new ItemSurveyTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known id either returns a binding or throws above.
    return null;
  }

  /**
   * The inverse of the tag check: returns the R.layout id whose expected tag equals the argument.
   * A null or unrecognised tag returns 0, and the method never throws.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null test, because HashMap.get returns null for a missing
    // key and unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: sKeys is built when getLayoutId first touches it, not when DataBinderMapperImpl
   * loads, because a nested class is initialized on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 14 covers the fourteen tags. Keys must match the strings tested in getDataBinder's
     * switch exactly, or getLayoutId returns 0 for that layout's tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_main_0", com.garriria.android.R.layout.activity_main);
      sKeys.put("layout/activity_splashscreen_0", com.garriria.android.R.layout.activity_splashscreen);
      sKeys.put("layout/activity_web_view_0", com.garriria.android.R.layout.activity_web_view);
      sKeys.put("layout/dialog_info_0", com.garriria.android.R.layout.dialog_info);
      sKeys.put("layout/fragment_home_0", com.garriria.android.R.layout.fragment_home);
      sKeys.put("layout/item_ads_type_0", com.garriria.android.R.layout.item_ads_type);
      sKeys.put("layout/item_app_review_0", com.garriria.android.R.layout.item_app_review);
      sKeys.put("layout/item_apps_type_0", com.garriria.android.R.layout.item_apps_type);
      sKeys.put("layout/item_game_type_0", com.garriria.android.R.layout.item_game_type);
      sKeys.put("layout/item_header_0", com.garriria.android.R.layout.item_header);
      sKeys.put("layout/item_music_type_0", com.garriria.android.R.layout.item_music_type);
      sKeys.put("layout/item_score_game_0", com.garriria.android.R.layout.item_score_game);
      sKeys.put("layout/item_survey_type_0", com.garriria.android.R.layout.item_survey_type);
      sKeys.put("layout/item_video_0", com.garriria.android.R.layout.item_video);
    }
  }
}

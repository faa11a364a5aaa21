/*
 * Holds final references to 24 views: an action bar, an AmountView, four ConstraintLayout
 * sections, an EditText, an ImageUploadView, three icons, a NestedScrollView, a TabLayout and
 * eleven TextViews. Twelve of these views are exposed again under alias names. The constructor
 * passes its first three arguments to ViewDataBinding and assigns every original field from its
 * parameter. Only then does it set the aliases, all of which share objects with those originals.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dravoza.foundation.ui.imageupload.ImageUploadView;
import com.ycbjie.amountviewlib.AmountView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractPublishBinding extends ViewDataBinding {

  @NonNull
  public final ActionBarCommon actionBarEx;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clFourth;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ConstraintLayout clThird;

  @NonNull
  public final EditText etContentEditText;

  @NonNull
  public final ImageUploadView ivImageContainer;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final NestedScrollView nsvScrollView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TabLayout tlTopic;

  @NonNull
  public final TextView tvFirstText;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvFourthText;

  @NonNull
  public final TextView tvFourthTitle;

  @NonNull
  public final TextView tvSecondText;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvThirdText;

  @NonNull
  public final TextView tvThirdTitle;

  /**
   * Alias numbering does not match the originals: eighthText is tvThirdTitle, thirdText is
   * tvFourthText, fifthText is tvSecondText and fourthText is tvFourthTitle. Check the constructor
   * before assuming which view an alias names.
   */
  public final TextView eighthText;
  public final ConstraintLayout firstLayout;
  public final EditText contentEditText;
  public final ImageUploadView imageUploadView;
  public final TabLayout tabLayout;
  public final ImageView thirdIcon;
  public final TextView thirdText;
  public final TextView fifthText;
  public final TextView fourthText;
  public final TextView firstText;
  public final TextView firstTitleText;
  public final TextView secondTitleText;

  /**
   * Eleven parameters are TextViews in a fixed sequence. A subclass that swaps two of them still
   * compiles, but each view then lands in the other's field.
   */
  public AbstractPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon actionBarEx, AmountView amountView, ConstraintLayout clFirst,
      ConstraintLayout clFourth, ConstraintLayout clSecond, ConstraintLayout clThird,
      EditText etContentEditText, ImageUploadView ivImageContainer,
      ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, NestedScrollView nsvScrollView,
      TextView tvFirst, TextView tvSecond, TextView tvThird, TabLayout tlTopic,
      TextView tvFirstText, TextView tvFirstTitle, TextView tvFourthText, TextView tvFourthTitle,
      TextView tvSecondText, TextView tvSecondTitle, TextView tvThirdText, TextView tvThirdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarEx = actionBarEx;
    this.amountView = amountView;
    this.clFirst = clFirst;
    this.clFourth = clFourth;
    this.clSecond = clSecond;
    this.clThird = clThird;
    this.etContentEditText = etContentEditText;
    this.ivImageContainer = ivImageContainer;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.nsvScrollView = nsvScrollView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tlTopic = tlTopic;
    this.tvFirstText = tvFirstText;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFourthText = tvFourthText;
    this.tvFourthTitle = tvFourthTitle;
    this.tvSecondText = tvSecondText;
    this.tvSecondTitle = tvSecondTitle;
    this.tvThirdText = tvThirdText;
    this.tvThirdTitle = tvThirdTitle;
    // Aliases take the parameter values, which equal the fields assigned above, so each alias and
    // its source are one view object.
    this.eighthText = tvThirdTitle;
    this.firstLayout = clFirst;
    this.contentEditText = etContentEditText;
    this.imageUploadView = ivImageContainer;
    this.tabLayout = tlTopic;
    // thirdIcon is ivIcon3. actionBarEx, amountView, clSecond, clThird, clFourth, ivIcon1,
    // ivIcon2, nsvScrollView, tvThird, tvFirstTitle, tvSecondTitle and tvThirdText get no alias.
    this.thirdIcon = ivIcon3;
    this.thirdText = tvFourthText;
    this.fifthText = tvSecondText;
    this.fourthText = tvFourthTitle;
    this.firstText = tvFirstText;
    // firstTitleText and secondTitleText come from tvFirst and tvSecond, not from tvFirstTitle and
    // tvSecondTitle. The word Title in an alias does not point to the same view as in an original
    // name.
    this.firstTitleText = tvFirst;
    this.secondTitleText = tvSecond;
  }
}

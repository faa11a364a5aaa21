/*
 * Holds the views of a multi-section layout as final fields, each stored once: five
 * ConstraintLayout sections, a RecyclerView and ten text views for labels and values. Four extra
 * fields alias text views already stored rather than adding new ones. Changing a view through
 * either name of a pair therefore changes the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiSectionBaseBinding extends ViewDataBinding
{
  public final ConstraintLayout clArtisticQuality;

  public final ConstraintLayout clAttitude;

  public final ConstraintLayout clBoostImage;

  public final ConstraintLayout clLogistics;

  public final ConstraintLayout clServiceAttitude;

  public final RecyclerView listView;

  public final TextView tvAddBoostNumbers;

  public final TextView tvArtisticQuality;

  public final TextView tvArtisticQualityValue;

  public final TextView tvAttitude;

  public final TextView tvAttitudeValue;

  public final TextView tvBoostImage;

  public final TextView tvDeliveryValue;

  public final TextView tvReponseValue;

  public final TextView tvResponse;

  public final TextView tvServiceAttitude;
  /**
   * labelOne is tvAddBoostNumbers, labelThree is tvArtisticQualityValue, labelFive is
   * tvAttitudeValue and labelSeven is tvDeliveryValue. The constructor sets each alias from the
   * same parameter as its source field.
   */
  public final TextView labelOne;
  public final TextView labelThree;
  public final TextView labelFive;
  public final TextView labelSeven;

  /**
   * Sixteen views arrive in the declared order. All ten text views share one type, so a swapped
   * argument would compile and silently bind the wrong view.
   */
  public MultiSectionBaseBinding(Object _bindingComponent,View _root,int _localFieldCount,ConstraintLayout clArtisticQuality,ConstraintLayout clAttitude,ConstraintLayout clBoostImage,ConstraintLayout clLogistics,ConstraintLayout clServiceAttitude,RecyclerView listView,TextView tvAddBoostNumbers,TextView tvArtisticQuality,TextView tvArtisticQualityValue,TextView tvAttitude,TextView tvAttitudeValue,TextView tvBoostImage,TextView tvDeliveryValue,TextView tvReponseValue,TextView tvResponse,TextView tvServiceAttitude)
  {
    super(_bindingComponent,_root,_localFieldCount);
    this.clArtisticQuality=clArtisticQuality;
    this.clAttitude=clAttitude;
    this.clBoostImage=clBoostImage;
    this.clLogistics=clLogistics;
    this.clServiceAttitude=clServiceAttitude;
    this.listView=listView;
    this.tvAddBoostNumbers=tvAddBoostNumbers;
    this.tvArtisticQuality=tvArtisticQuality;
    this.tvArtisticQualityValue=tvArtisticQualityValue;
    this.tvAttitude=tvAttitude;
    this.tvAttitudeValue=tvAttitudeValue;
    this.tvBoostImage=tvBoostImage;
    this.tvDeliveryValue=tvDeliveryValue;
    this.tvReponseValue=tvReponseValue;
    this.tvResponse=tvResponse;
    this.tvServiceAttitude=tvServiceAttitude;
    this.labelOne=tvAddBoostNumbers;
    this.labelThree=tvArtisticQualityValue;
    this.labelFive=tvAttitudeValue;
    this.labelSeven=tvDeliveryValue;
  }
}

/*
 * Binds the views of an order-progress bar into one immutable holder, with stages for ordered,
 * processed, shipped and delivered. bind looks up eighteen IDs under a ConstraintLayout root in a
 * fixed order. It throws a NullPointerException naming the first missing ID, then passes every
 * found view to the constructor, which stores them as public fields. Several fields have names
 * that differ from their layout IDs. Anyone changing the layout must therefore match the IDs used
 * in bind, not the field names.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmeria.superstore.R;

/**
 * The binding class for the order status bar views.
 */
public final class OrderStatusBinding {

  /**
   * Bound to barTv1. barText2 and barText3 come from barTv2 and barTv3 in the same way.
   */
  public final TextView barText1;

  public final TextView barText2;

  public final TextView barText3;

  /**
   * Bound to the layout ID spelled deliveredCompeleteIv.
   */
  public final ImageView deliveredCompleteIcon;

  public final ImageView deliveredIcon;

  /**
   * Bound to deliveredTv; the constructor receives it as the deliveredText parameter.
   */
  public final TextView deliveredLabel;

  public final ImageView orderCompleteIcon;

  public final TextView orderedText;

  /**
   * Bound to processCompleteIv, which the constructor receives as the processCompleteIcon
   * parameter.
   */
  public final ImageView processedCheck;

  public final ImageView processedIcon;

  /**
   * Bound to processedTv through the processedText parameter.
   */
  public final TextView processedLabel;

  public final ImageView shippedCompleteIcon;

  public final ImageView shippedIcon;

  /**
   * Bound to shippedTv through the shippedText parameter.
   */
  public final TextView shippedLabel;

  /**
   * Parameter order must match the argument order in bind. Views of the same type are not told
   * apart by the compiler, so swapping two TextView arguments still compiles but wires the wrong
   * views.
   */
  public OrderStatusBinding(ConstraintLayout root, TextView barText1,
      TextView barText2, TextView barText3,
      ImageView deliveredCompleteIcon, ImageView deliveredIcon,
      TextView deliveredText, TextView imgVarText1,
      TextView imgVarText2, TextView imgVarText3,
      ImageView orderCompleteIcon, ImageView orderedIcon,
      TextView orderedText, ImageView processCompleteIcon,
      ImageView processedIcon, TextView processedText,
      ImageView shippedCompleteIcon, ImageView shippedIcon,
      TextView shippedText) {
    this.barText1 = barText1;
    this.barText2 = barText2;
    this.barText3 = barText3;
    this.deliveredCompleteIcon = deliveredCompleteIcon;
    this.deliveredIcon = deliveredIcon;
    this.deliveredLabel = deliveredText;
    this.orderCompleteIcon = orderCompleteIcon;
    this.orderedText = orderedText;
    this.processedCheck = processCompleteIcon;
    this.processedIcon = processedIcon;
    this.processedLabel = processedText;
    this.shippedCompleteIcon = shippedCompleteIcon;
    this.shippedIcon = shippedIcon;
    this.shippedLabel = shippedText;
  }

  /**
   * Takes the root of the status bar layout. rootView must be a ConstraintLayout, or the final
   * cast throws ClassCastException after all lookups have succeeded.
   */
  public static OrderStatusBinding bind(View rootView) {
    // findViewById returns null rather than throwing when an ID is absent under rootView, which is
    // why every result is checked before use.
    TextView barText1 = rootView.findViewById(R.id.barTv1);
    if (barText1 == null) {
      String missingId = "barTv1";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView barText2 = rootView.findViewById(R.id.barTv2);
    if (barText2 == null) {
      String missingId = "barTv2";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView barText3 = rootView.findViewById(R.id.barTv3);
    if (barText3 == null) {
      String missingId = "barTv3";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The same spelling appears in both the lookup and the error message, so both must change
    // together if the layout ID is renamed.
    ImageView deliveredCompleteIcon = rootView.findViewById(R.id.deliveredCompeleteIv);
    if (deliveredCompleteIcon == null) {
      String missingId = "deliveredCompeleteIv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView deliveredIcon = rootView.findViewById(R.id.deliveredIv);
    if (deliveredIcon == null) {
      String missingId = "deliveredIv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView deliveredText = rootView.findViewById(R.id.deliveredTv);
    if (deliveredText == null) {
      String missingId = "deliveredTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView imgVarText1 = rootView.findViewById(R.id.imgVarTv1);
    if (imgVarText1 == null) {
      String missingId = "imgVarTv1";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView imgVarText2 = rootView.findViewById(R.id.imgVarTv2);
    if (imgVarText2 == null) {
      String missingId = "imgVarTv2";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView imgVarText3 = rootView.findViewById(R.id.imgVarTv3);
    if (imgVarText3 == null) {
      String missingId = "imgVarTv3";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView orderCompleteIcon = rootView.findViewById(R.id.orderCompleteIv);
    if (orderCompleteIcon == null) {
      String missingId = "orderCompleteIv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView orderedIcon = rootView.findViewById(R.id.orderedIv);
    if (orderedIcon == null) {
      String missingId = "orderedIv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView orderedText = rootView.findViewById(R.id.orderedTv);
    if (orderedText == null) {
      String missingId = "orderedTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView processCompleteIcon = rootView.findViewById(R.id.processCompleteIv);
    if (processCompleteIcon == null) {
      String missingId = "processCompleteIv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView processedIcon = rootView.findViewById(R.id.processedIv);
    if (processedIcon == null) {
      String missingId = "processedIv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView processedText = rootView.findViewById(R.id.processedTv);
    if (processedText == null) {
      String missingId = "processedTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView shippedCompleteIcon = rootView.findViewById(R.id.shippedCompleteIv);
    if (shippedCompleteIcon == null) {
      String missingId = "shippedCompleteIv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ImageView shippedIcon = rootView.findViewById(R.id.shippedIv);
    if (shippedIcon == null) {
      String missingId = "shippedIv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView shippedText = rootView.findViewById(R.id.shippedTv);
    if (shippedText == null) {
      String missingId = "shippedTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast and the constructor run only after all eighteen lookups succeed, so a failing bind
    // never yields a partly filled holder.
    return new OrderStatusBinding((ConstraintLayout) rootView, barText1, barText2, barText3,
        deliveredCompleteIcon, deliveredIcon, deliveredText, imgVarText1, imgVarText2, imgVarText3,
        orderCompleteIcon, orderedIcon, orderedText, processCompleteIcon, processedIcon,
        processedText, shippedCompleteIcon, shippedIcon, shippedText);
  }
}

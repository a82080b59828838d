/*
 * Holds typed references to the views of the order-details layout. inflate creates the layout and
 * passes its root to bind. bind looks up each required id in a fixed order and either throws a
 * NullPointerException naming the first absent one or builds the binding. Two included sections,
 * the delivery status block and the toolbar, are wrapped by their own binding classes' bind
 * methods instead of being kept as plain views. Callers use getRoot as the content view and read
 * widgets from the public final fields, none of which can be reassigned after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

public final class OrderDetailsBinding2 {
   /**
    * The exact view passed to bind, cast to RelativeLayout. getRoot returns it.
    */
   public final RelativeLayout rootView;
   /**
    * Found through the id cancelOrderOrangeBt.
    */
   public final Button cancelOrderButton;
   /**
    * Found through deliveredValueTv. The next field comes from deliveredWithoutSugarTv, and
    * deliveryFee from deliveryFeeTv.
    */
   public final TextView deliveredValue;
   public final TextView deliveredWithoutSugar;
   public final TextView deliveryFee;
   /**
    * A nested binding rather than a view. It is built by OrderStatusBinding.bind from the view
    * with id deliveryStatLayout.
    */
   public final OrderStatusBinding deliveryStat;
   /**
    * Found through lbl_delivered_amount. The next field comes from
    * lbl_delivered_without_sugar_amount.
    */
   public final TextView deliveredAmountLabel;
   public final TextView deliveredWithoutSugarAmountLabel;
   public final TextView dividerLabel4;
   public final TextView dividerLabel5;
   /**
    * Found through lblWallet.
    */
   public final TextView walletLabel;
   /**
    * Found through orderDateTv. orderId comes from orderIdTv.
    */
   public final TextView orderDate;
   public final TextView orderId;
   /**
    * Found through ordsItemRv. The RecyclerView arrives with no adapter or layout manager set by
    * this class.
    */
   public final RecyclerView orderItemsList;
   /**
    * Found through payableAmtTv. paymentMode comes from paymentModeTv.
    */
   public final TextView payableAmount;
   public final TextView paymentMode;
   public final TextView rsSymbol6;
   public final TextView rsSymbol7;
   /**
    * Found through savingTv, not through lblSavings, which is a different label.
    */
   public final TextView savingLabel;
   /**
    * Found through shippingAddressTv.
    */
   public final TextView shippingAddress;
   /**
    * Also a nested binding. It is built by ToolbarBinding.bind from the view with id
    * toolbarLayout.
    */
   public final ToolbarBinding toolbar;
   /**
    * Found through totalTv. wallet comes from walletAmtTv.
    */
   public final TextView total;
   public final TextView wallet;

   /**
    * Parameters follow the order in which bind passes them. The constructor does no null checks of
    * its own and copies the matching parameters into the fields. The non-null guarantee comes from
    * bind, which calls it only after every lookup has succeeded.
    */
   public OrderDetailsBinding2(RelativeLayout rootView, Button cancelOrderButton, TextView deliveredValue, TextView deliveredWithoutSugar, RelativeLayout deliveryAddressLayout, TextView deliveryFee, RelativeLayout deliveryProductLayout, OrderStatusBinding deliveryStat, RelativeLayout deliveryStatusLayout, TextView deliveredAmountLabel, TextView deliveredWithoutSugarAmountLabel, TextView deliveryAddressLabel, TextView deliveryChargesLabel, TextView dividerLabel1, TextView dividerLabel2, TextView dividerLabel3, TextView dividerLabel4, TextView dividerLabel5, TextView orderDateLabel, TextView orderIdLabel, TextView orderSummaryLabel, TextView payableAmountLabel, TextView paymentModeLabel, TextView savingsLabel, TextView totalLabel, TextView walletLabel, RelativeLayout mainContent, TextView orderDate, TextView orderId, RecyclerView orderItemsList, TextView payableAmount, TextView paymentMode, RelativeLayout relativeLayout8, TextView rsSymbol1, TextView rsSymbol4, TextView rsSymbol5, TextView rsSymbol6, TextView rsSymbol7, TextView savingRsSymbol, TextView savingLabel, NestedScrollView scrollView, TextView shippingAddress, ToolbarBinding toolbar, TextView total, TextView wallet) {
      this.rootView = rootView;
      this.cancelOrderButton = cancelOrderButton;
      this.deliveredValue = deliveredValue;
      this.deliveredWithoutSugar = deliveredWithoutSugar;
      this.deliveryFee = deliveryFee;
      this.deliveryStat = deliveryStat;
      this.deliveredAmountLabel = deliveredAmountLabel;
      this.deliveredWithoutSugarAmountLabel = deliveredWithoutSugarAmountLabel;
      this.dividerLabel4 = dividerLabel4;
      this.dividerLabel5 = dividerLabel5;
      this.walletLabel = walletLabel;
      this.orderDate = orderDate;
      this.orderId = orderId;
      this.orderItemsList = orderItemsList;
      this.payableAmount = payableAmount;
      this.paymentMode = paymentMode;
      this.rsSymbol6 = rsSymbol6;
      this.rsSymbol7 = rsSymbol7;
      this.savingLabel = savingLabel;
      this.shippingAddress = shippingAddress;
      this.toolbar = toolbar;
      this.total = total;
      this.wallet = wallet;
   }

   /**
    * Returns the same root that bind received. This is the view to attach to a window or return
    * from onCreateView.
    */
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent, so the root's layout_ attributes produce no parent LayoutParams
    * until the root is added to some container.
    */
   public static OrderDetailsBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent may be null only when attachToParent is false.
    */
   public static OrderDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach. A non-null parent only supplies the
      // LayoutParams type for the root.
      View root = inflater.inflate(R.layout.activity_order_details, parent, false);
      // Attaching is done here with addView. When attachToParent is true, a null parent makes
      // addView throw a NullPointerException before bind runs. When it is false, the caller must
      // add the root itself.
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs on the root whether or not it was attached. The lookups search only the inflated
      // tree, so attaching does not change what is found.
      return bind(root);
   }

   /**
    * Searches from the given view downward with findViewById, which returns the first match in the
    * subtree. An id found anywhere under the view counts, and a duplicated id yields whichever
    * instance the traversal reaches first. The view must itself be a RelativeLayout, as the final
    * cast requires.
    */
   public static OrderDetailsBinding2 bind(View view) {
      // Set on exactly one failure path. The success path returns before anything reads it, so the
      // variable is always assigned before the throw uses it.
      String missingId;
      // Each typed lookup, Button here and TextView and others below, throws ClassCastException if the
      // XML element with that id changes type. That exception is distinct from the missing-id
      // error.
      Button cancelOrderButton = view.findViewById(R.id.cancelOrderOrangeBt);
      // Checks run in a fixed sequence, each nested inside the previous success, so only the first
      // missing id is reported even when several are absent. For example, if cancelOrderOrangeBt
      // is present and deliveredValueTv is absent, control drops to the matching else, missingId
      // becomes "deliveredValueTv", and the method throws "Missing required view with ID:
      // deliveredValueTv". deliveredWithoutSugarTv and every later id are never looked up.
      if (cancelOrderButton != null) {
         TextView deliveredValue = view.findViewById(R.id.deliveredValueTv);
         if (deliveredValue != null) {
            TextView deliveredWithoutSugar = view.findViewById(R.id.deliveredWithoutSugarTv);
            if (deliveredWithoutSugar != null) {
               // Containers such as this one are checked the same way as widgets, so a layout
               // without them fails binding even though no field holds them.
               RelativeLayout deliveryAddressLayout = view.findViewById(R.id.deliveryAddressLayout);
               if (deliveryAddressLayout != null) {
                  TextView deliveryFee = view.findViewById(R.id.deliveryFeeTv);
                  if (deliveryFee != null) {
                     RelativeLayout deliveryProductLayout = view.findViewById(R.id.deliveryProductLayout);
                     if (deliveryProductLayout != null) {
                        // The include is fetched as a plain View. Its own binding class decides
                        // how to read its children, and a missing include is reported under the
                        // name "deliveryStatLayout".
                        View deliveryStatView = view.findViewById(R.id.deliveryStatLayout);
                        if (deliveryStatView != null) {
                           // The included layout is bound at once, before deliveryStatusLayout is
                           // checked. Anything OrderStatusBinding.bind throws for its own children
                           // therefore surfaces ahead of any missing id later in this chain.
                           OrderStatusBinding deliveryStat = OrderStatusBinding.bind(deliveryStatView);
                           RelativeLayout deliveryStatusLayout = view.findViewById(R.id.deliveryStatusLayout);
                           if (deliveryStatusLayout != null) {
                              // The label TextViews follow in a fixed order: delivered amounts,
                              // delivery address and charges, dividers 1 to 5, order date, id and
                              // summary, payable amount, payment mode, savings, total, wallet.
                              // Reordering these checks changes which id is reported when more
                              // than one is absent.
                              TextView deliveredAmountLabel = view.findViewById(R.id.lbl_delivered_amount);
                              if (deliveredAmountLabel != null) {
                                 TextView deliveredWithoutSugarAmountLabel = view.findViewById(R.id.lbl_delivered_without_sugar_amount);
                                 if (deliveredWithoutSugarAmountLabel != null) {
                                    TextView deliveryAddressLabel = view.findViewById(R.id.lbl_delivery_address);
                                    if (deliveryAddressLabel != null) {
                                       TextView deliveryChargesLabel = view.findViewById(R.id.lbl_delivery_charges);
                                       if (deliveryChargesLabel != null) {
                                          TextView dividerLabel1 = view.findViewById(R.id.lbl_divider1);
                                          if (dividerLabel1 != null) {
                                             TextView dividerLabel2 = view.findViewById(R.id.lbl_divider2);
                                             if (dividerLabel2 != null) {
                                                TextView dividerLabel3 = view.findViewById(R.id.lbl_divider3);
                                                if (dividerLabel3 != null) {
                                                   TextView dividerLabel4 = view.findViewById(R.id.lbl_divider4);
                                                   if (dividerLabel4 != null) {
                                                      TextView dividerLabel5 = view.findViewById(R.id.lbl_divider5);
                                                      if (dividerLabel5 != null) {
                                                         TextView orderDateLabel = view.findViewById(R.id.lbl_order_date);
                                                         if (orderDateLabel != null) {
                                                            TextView orderIdLabel = view.findViewById(R.id.lbl_orderIdTv);
                                                            if (orderIdLabel != null) {
                                                               TextView orderSummaryLabel = view.findViewById(R.id.lbl_order_summary);
                                                               if (orderSummaryLabel != null) {
                                                                  TextView payableAmountLabel = view.findViewById(R.id.lbl_payble_amount);
                                                                  if (payableAmountLabel != null) {
                                                                     TextView paymentModeLabel = view.findViewById(R.id.lbl_paymentMode);
                                                                     if (paymentModeLabel != null) {
                                                                        TextView savingsLabel = view.findViewById(R.id.lblSavings);
                                                                        if (savingsLabel != null) {
                                                                           TextView totalLabel = view.findViewById(R.id.lbl_total);
                                                                           if (totalLabel != null) {
                                                                              TextView walletLabel = view.findViewById(R.id.lblWallet);
                                                                              if (walletLabel != null) {
                                                                                 RelativeLayout mainContent = view.findViewById(R.id.main_content);
                                                                                 if (mainContent != null) {
                                                                                    // The value TextViews and the item list come after
                                                                                    // the labels. A layout missing both a label and a
                                                                                    // value therefore reports the label.
                                                                                    TextView orderDate = view.findViewById(R.id.orderDateTv);
                                                                                    if (orderDate != null) {
                                                                                       TextView orderId = view.findViewById(R.id.orderIdTv);
                                                                                       if (orderId != null) {
                                                                                          RecyclerView orderItemsList = view.findViewById(R.id.ordsItemRv);
                                                                                          if (orderItemsList != null) {
                                                                                             TextView payableAmount = view.findViewById(R.id.payableAmtTv);
                                                                                             if (payableAmount != null) {
                                                                                                TextView paymentMode = view.findViewById(R.id.paymentModeTv);
                                                                                                if (paymentMode != null) {
                                                                                                   RelativeLayout relativeLayout8 = view.findViewById(R.id.relativeLayout8);
                                                                                                   if (relativeLayout8 != null) {
                                                                                                      // The rs_symbol ids are checked in the sequence 1,
                                                                                                      // 4, 5, 6, 7, and savingRsSymbol comes after them.
                                                                                                      TextView rsSymbol1 = view.findViewById(R.id.rs_symbol1);
                                                                                                      if (rsSymbol1 != null) {
                                                                                                         TextView rsSymbol4 = view.findViewById(R.id.rs_symbol4);
                                                                                                         if (rsSymbol4 != null) {
                                                                                                            TextView rsSymbol5 = view.findViewById(R.id.rs_symbol5);
                                                                                                            if (rsSymbol5 != null) {
                                                                                                               TextView rsSymbol6 = view.findViewById(R.id.rs_symbol6);
                                                                                                               if (rsSymbol6 != null) {
                                                                                                                  TextView rsSymbol7 = view.findViewById(R.id.rs_symbol7);
                                                                                                                  if (rsSymbol7 != null) {
                                                                                                                     TextView savingRsSymbol = view.findViewById(R.id.savingRsSymbol);
                                                                                                                     if (savingRsSymbol != null) {
                                                                                                                        TextView savingLabel = view.findViewById(R.id.savingTv);
                                                                                                                        if (savingLabel != null) {
                                                                                                                           NestedScrollView scrollView = view.findViewById(com.razorpay.R.id.scrollView);
                                                                                                                           if (scrollView != null) {
                                                                                                                              TextView shippingAddress = view.findViewById(R.id.shippingAddressTv);
                                                                                                                              if (shippingAddress != null) {
                                                                                                                                 // Like deliveryStatLayout, the toolbar include is
                                                                                                                                 // found as a plain View and wrapped by
                                                                                                                                 // ToolbarBinding.bind before totalTv and walletAmtTv
                                                                                                                                 // are checked.
                                                                                                                                 View toolbarView = view.findViewById(R.id.toolbarLayout);
                                                                                                                                 if (toolbarView != null) {
                                                                                                                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                                                                                                    TextView total = view.findViewById(R.id.totalTv);
                                                                                                                                    if (total != null) {
                                                                                                                                       TextView wallet = view.findViewById(R.id.walletAmtTv);
                                                                                                                                       if (wallet != null) {
                                                                                                                                          // Reached only when every lookup found a view.
                                                                                                                                          // Casting the root to RelativeLayout throws
                                                                                                                                          // ClassCastException if the layout's root element is
                                                                                                                                          // some other type, even after all lookups succeeded.
                                                                                                                                          return new OrderDetailsBinding2((RelativeLayout)view, cancelOrderButton, deliveredValue, deliveredWithoutSugar, deliveryAddressLayout, deliveryFee, deliveryProductLayout, deliveryStat, deliveryStatusLayout, deliveredAmountLabel, deliveredWithoutSugarAmountLabel, deliveryAddressLabel, deliveryChargesLabel, dividerLabel1, dividerLabel2, dividerLabel3, dividerLabel4, dividerLabel5, orderDateLabel, orderIdLabel, orderSummaryLabel, payableAmountLabel, paymentModeLabel, savingsLabel, totalLabel, walletLabel, mainContent, orderDate, orderId, orderItemsList, payableAmount, paymentMode, relativeLayout8, rsSymbol1, rsSymbol4, rsSymbol5, rsSymbol6, rsSymbol7, savingRsSymbol, savingLabel, scrollView, shippingAddress, toolbar, total, wallet);
                                                                                                                                       }

                                                                                                                                       // Control falls out of the nested ifs either here or
                                                                                                                                       // in one of the else branches below. Each of those
                                                                                                                                       // branches sets missingId once and none returns, so
                                                                                                                                       // all failure paths meet at the single throw after
                                                                                                                                       // the chain.
                                                                                                                                       missingId = "walletAmtTv";
                                                                                                                                    } else {
                                                                                                                                       missingId = "totalTv";
                                                                                                                                    }
                                                                                                                                 } else {
                                                                                                                                    missingId = "toolbarLayout";
                                                                                                                                 }
                                                                                                                              } else {
                                                                                                                                 missingId = "shippingAddressTv";
                                                                                                                              }
                                                                                                                           } else {
                                                                                                                              missingId = "scrollView";
                                                                                                                           }
                                                                                                                        } else {
                                                                                                                           missingId = "savingTv";
                                                                                                                        }
                                                                                                                     } else {
                                                                                                                        missingId = "savingRsSymbol";
                                                                                                                     }
                                                                                                                  } else {
                                                                                                                     missingId = "rsSymbol7";
                                                                                                                  }
                                                                                                               } else {
                                                                                                                  missingId = "rsSymbol6";
                                                                                                               }
                                                                                                            } else {
                                                                                                               missingId = "rsSymbol5";
                                                                                                            }
                                                                                                         } else {
                                                                                                            missingId = "rsSymbol4";
                                                                                                         }
                                                                                                      } else {
                                                                                                         missingId = "rsSymbol1";
                                                                                                      }
                                                                                                   } else {
                                                                                                      missingId = "relativeLayout8";
                                                                                                   }
                                                                                                } else {
                                                                                                   missingId = "paymentModeTv";
                                                                                                }
                                                                                             } else {
                                                                                                missingId = "payableAmtTv";
                                                                                             }
                                                                                          } else {
                                                                                             missingId = "ordsItemRv";
                                                                                          }
                                                                                       } else {
                                                                                          missingId = "orderIdTv";
                                                                                       }
                                                                                    } else {
                                                                                       missingId = "orderDateTv";
                                                                                    }
                                                                                 } else {
                                                                                    missingId = "mainContent";
                                                                                 }
                                                                              } else {
                                                                                 missingId = "lblWallet";
                                                                              }
                                                                           } else {
                                                                              // The reported text is the literal written in each
                                                                              // branch, not a name read from the resource id, so
                                                                              // the message reads exactly as spelled here.
                                                                              missingId = "lblTotal";
                                                                           }
                                                                        } else {
                                                                           missingId = "lblSavings";
                                                                        }
                                                                     } else {
                                                                        missingId = "lblPaymentMode";
                                                                     }
                                                                  } else {
                                                                     missingId = "lblPaybleAmount";
                                                                  }
                                                               } else {
                                                                  missingId = "lblOrderSummary";
                                                               }
                                                            } else {
                                                               missingId = "lblOrderIdTv";
                                                            }
                                                         } else {
                                                            missingId = "lblOrderDate";
                                                         }
                                                      } else {
                                                         missingId = "lblDivider5";
                                                      }
                                                   } else {
                                                      missingId = "lblDivider4";
                                                   }
                                                } else {
                                                   missingId = "lblDivider3";
                                                }
                                             } else {
                                                missingId = "lblDivider2";
                                             }
                                          } else {
                                             missingId = "lblDivider1";
                                          }
                                       } else {
                                          missingId = "lblDeliveryCharges";
                                       }
                                    } else {
                                       missingId = "lblDeliveryAddress";
                                    }
                                 } else {
                                    missingId = "lblDeliveredWithoutSugarAmount";
                                 }
                              } else {
                                 missingId = "lblDeliveredAmount";
                              }
                           } else {
                              missingId = "deliveryStatusLayout";
                           }
                        } else {
                           missingId = "deliveryStatLayout";
                        }
                     } else {
                        missingId = "deliveryProductLayout";
                     }
                  } else {
                     missingId = "deliveryFeeTv";
                  }
               } else {
                  missingId = "deliveryAddressLayout";
               }
            } else {
               missingId = "deliveredWithoutSugarTv";
            }
         } else {
            missingId = "deliveredValueTv";
         }
      } else {
         missingId = "cancelOrderOrangeBt";
      }

      // Thrown only when a lookup came back null. The message is the fixed prefix plus the name
      // chosen above, for example "Missing required view with ID: totalTv" when totalTv is the
      // first absent id. A null view passed to bind fails earlier, at the first findViewById call.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

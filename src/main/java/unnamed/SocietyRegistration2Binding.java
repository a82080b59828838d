/*
 * Wraps the second registration layout in typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up ten ids in a fixed order and either constructs the binding from the
 * views found or throws, naming the first missing id. Every binding therefore comes from a layout
 * that holds all ten expected views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

/**
 * Typed view references for fragment_society_registration2. bind either returns a binding whose
 * fields are all non-null or throws, so callers need no null checks on them.
 */
public final class SocietyRegistration2Binding {
   /**
    * The view bind was given, cast to ConstraintLayout; getRoot returns it for the fragment to
    * display.
    */
   public final ConstraintLayout rootView;
   /**
    * apartmentList, nextButton, noResultLayout and searchEditText are found by the ids
    * apartmentRv, nextBtn, noResultBtnLayout and searchEt respectively.
    */
   public final RecyclerView apartmentList;
   public final Button nextButton;
   public final ConstraintLayout noResultLayout;
   public final EditText searchEditText;

   /**
    * Parameters follow bind's lookup order. Only the root and four views are kept. availableText,
    * chooseText, dividerView, noResultButton, searchBarLayout and searchButton must exist for bind
    * to succeed, but are reachable afterwards only through rootView.
    */
   public SocietyRegistration2Binding(ConstraintLayout rootView, RecyclerView apartmentList, TextView availableText, TextView chooseText, View dividerView, Button nextButton, TextView noResultButton, ConstraintLayout noResultLayout, RelativeLayout searchBarLayout, ImageView searchButton, EditText searchEditText) {
      this.rootView = rootView;
      this.apartmentList = apartmentList;
      this.nextButton = nextButton;
      this.noResultLayout = noResultLayout;
      this.searchEditText = searchEditText;
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Passes a null parent and no attaching, so the inflater has no parent to derive the root's
    * layout params from.
    */
   public static SocietyRegistration2Binding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null. The root is added before bind runs and
    * remains in parent if bind throws.
    */
   public static SocietyRegistration2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating unattached returns the layout root itself. Attaching inside inflate would return
      // parent instead, which bind could not use.
      View root = inflater.inflate(R.layout.fragment_society_registration2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Checks the ids in the order below and stops at the first one not found, naming it in the
    * NullPointerException. view must be the layout's ConstraintLayout root, or the final cast
    * throws ClassCastException.
    */
   public static SocietyRegistration2Binding bind(View view) {
      // Set by exactly one else branch, the one for the first lookup that came back null. The
      // success path returns before the throw is reached.
      String missingId;
      // findViewById also matches view itself and searches the whole subtree below it.
      RecyclerView apartmentList = view.findViewById(R.id.apartmentRv);
      if (apartmentList != null) {
         TextView availableText = view.findViewById(R.id.availableTv);
         if (availableText != null) {
            TextView chooseText = view.findViewById(R.id.chooseTv);
            if (chooseText != null) {
               // Fetched as a plain View, so any element type with this id passes. The other
               // lookups cast and throw if their element's type changes.
               View dividerView = view.findViewById(R.id.dividerView);
               if (dividerView != null) {
                  Button nextButton = view.findViewById(R.id.nextBtn);
                  if (nextButton != null) {
                     TextView noResultButton = view.findViewById(R.id.noResultBtn);
                     if (noResultButton != null) {
                        ConstraintLayout noResultLayout = view.findViewById(R.id.noResultBtnLayout);
                        if (noResultLayout != null) {
                           RelativeLayout searchBarLayout = view.findViewById(R.id.searchBarLayout);
                           if (searchBarLayout != null) {
                              ImageView searchButton = view.findViewById(R.id.searchButton);
                              if (searchButton != null) {
                                 EditText searchEditText = view.findViewById(R.id.searchEt);
                                 if (searchEditText != null) {
                                    return new SocietyRegistration2Binding((ConstraintLayout)view, apartmentList, availableText, chooseText, dividerView, nextButton, noResultButton, noResultLayout, searchBarLayout, searchButton, searchEditText);
                                 }

                                 missingId = "searchEt";
                              } else {
                                 missingId = "searchButton";
                              }
                           } else {
                              missingId = "searchBarLayout";
                           }
                        } else {
                           missingId = "noResultBtnLayout";
                        }
                     } else {
                        missingId = "noResultBtn";
                     }
                  } else {
                     missingId = "nextBtn";
                  }
               } else {
                  missingId = "dividerView";
               }
            } else {
               missingId = "chooseTv";
            }
         } else {
            missingId = "availableTv";
         }
      } else {
         missingId = "apartmentRv";
      }

      // For example, a layout that has the four ids before nextBtn but lacks nextBtn throws
      // "Missing required view with ID: nextBtn", and the later ids are never checked.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

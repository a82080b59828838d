/*
 * Reads a ProgressBar's indeterminate and progress drawables from XML attributes and rebuilds them
 * so that bitmap images are drawn as horizontally repeating tiles inside rounded rectangles.
 * loadFromAttributes is the entry point: the indeterminate drawable goes through tileAnimation,
 * which converts each animation frame with tileDrawable, and the progress drawable goes straight
 * to tileDrawable. tileDrawable recurses through wrapped and layered drawables and records the
 * first bitmap it tiles in tileBitmap, which getTileBitmap returns.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarHelper
{
    //fields
    public final ProgressBar progressBar;
    /**
     * The order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable below.
     */
    public static final int[] ATTRIBUTES=new int[]
            {
                    android.R.attr.indeterminateDrawable,
                    android.R.attr.progressDrawable
            };
    public Bitmap tileBitmap;

    //public constructor
    public ProgressBarHelper(ProgressBar progressBar)
    {

        this.progressBar=progressBar;
    }

    //public method(s)
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr)
    {
        TintTypedArray styledAttributes= TintTypedArray.obtainStyledAttributes(progressBar.getContext(),
                attributeSet,ATTRIBUTES,defStyleAttr,0);

        Drawable indeterminateDrawable=styledAttributes.getDrawable(0);
        if (indeterminateDrawable!=null)
        {
            progressBar.setIndeterminateDrawable(
                    tileAnimation(indeterminateDrawable));
        }

        Drawable progressDrawable=styledAttributes.getDrawable(1);
        if (progressDrawable!=null)
        {
            // The top level is not clipped; only inner layers with progress ids get clipping.
            progressBar.setProgressDrawable(
                    tileDrawable(progressDrawable,false));
        }
        // The typed array is recycled only after both drawables have been read from it.
        styledAttributes.recycle();

    }

    public Bitmap getTileBitmap()
    {
        return this.tileBitmap;
    }

    //helper method(s)
    public final Drawable tileDrawable(Drawable drawable, boolean clip)
    {
        // A wrapped drawable has its inner drawable replaced in place, and the same wrapper is
        // returned through the final return.
        if (drawable instanceof WrappedDrawable)
        {
            WrappedDrawable wrapper=(WrappedDrawable) drawable;
            Drawable inner=wrapper.getWrappedDrawable();
            if (inner!=null)
            {
                wrapper.setWrappedDrawable(tileDrawable(inner,clip));
            }
        }
        else if (drawable instanceof LayerDrawable)
        {
            LayerDrawable background=(LayerDrawable) drawable;
            int numLayers=background.getNumberOfLayers();
            Drawable[] tmp=new Drawable[numLayers];

            // Layers with the progress or secondaryProgress id are clipped so their level controls
            // the visible width; other layers, such as the background, are drawn in full.
            for (int i=0; i<numLayers; i++)
            {
                int id=background.getId(i);
                tmp[i]=tileDrawable(background.getDrawable(i),
                        (id==android.R.id.progress ||
                                id==android.R.id.secondaryProgress));
            }
            LayerDrawable output=new LayerDrawable(tmp);
            // The ids are copied onto the new LayerDrawable so that ProgressBar can still find its
            // progress layers.
            for (int i=0; i<numLayers; i++)
            {
                output.setId(i,background.getId(i));
            }
            return output;

        }
        else if (drawable instanceof BitmapDrawable)
        {
            BitmapDrawable image=(BitmapDrawable) drawable;
            Bitmap bitmap=image.getBitmap();
            // Only the first bitmap met is recorded; later bitmaps are tiled but not stored.
            if (this.tileBitmap==null)
            {
                this.tileBitmap=bitmap;
            }

            ShapeDrawable shapeDrawable=new ShapeDrawable(createRoundRectShape());
            // REPEAT across the width tiles the bitmap horizontally, while CLAMP stretches its
            // edge pixels vertically.
            BitmapShader bitmapShader=new BitmapShader(bitmap,Shader.TileMode.REPEAT,
                    Shader.TileMode.CLAMP);

            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(
                    image.getPaint().getColorFilter());

            // A left-gravity horizontal ClipDrawable shows level/10000 of the width from the left,
            // so level 5000 shows half.
            return (clip)?
                    new ClipDrawable(shapeDrawable, Gravity.LEFT,
                            ClipDrawable.HORIZONTAL):shapeDrawable;
        }
        // Any other drawable type is returned unchanged.
        return drawable;
    }

    public final Drawable tileAnimation(Drawable drawable)
    {
        if (drawable instanceof AnimationDrawable)
        {
            AnimationDrawable animationDrawable=(AnimationDrawable) drawable;
            int frames=animationDrawable.getNumberOfFrames();
            AnimationDrawable bg=new AnimationDrawable();

            // The new animation copies the original's one-shot setting and the duration of each
            // frame.
            bg.setOneShot(animationDrawable.isOneShot());
            for (int i=0; i<frames; i++)
            {
                Drawable child=animationDrawable.getFrame(i);
                child=tileDrawable(child,true);
                // Level 10000 is the full width for a ClipDrawable, so every frame is drawn uncut.
                child.setLevel(10000);
                bg.addFrame(child,animationDrawable.getDuration(i));
            }
            bg.setLevel(10000);
            drawable=bg;
        }
        return drawable;
    }
    public final Shape createRoundRectShape()
    {
        // The eight values are x/y radius pairs for the four corners, each 5 pixels.
        float r[]={5,5,5,5,5,5,5,5};
        return new RoundRectShape(r,null,null);
    }
}

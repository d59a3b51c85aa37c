/*
 * Plays ready-made view animations: a text effect picked by number from the YoYo library, a
 * staggered slide-up for four views, a fade-in, a fade-out and a sideways shake. Every method is
 * static and keeps no state, so calls can come in any order. Each call starts its animation and
 * returns without waiting for it to finish. The YoYo effects run through playOn on the given view,
 * while the slide-up and the shake build their own AnimatorSet from ObjectAnimator instances.
 */
package com.valvivio.learnSpanish.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class Animasyonlar {

    /**
     * Maps baslangicIndex to one YoYo technique and plays it on view. Indexes 0 through 33 use a
     * 10 ms duration, so those effects end almost at once, while 34 through 41 run for 1000 ms.
     * Several techniques sit under more than one index: FlipInX at 17, 29, 34 and 38, Landing at 0
     * and 31, and RollIn at 10 and 22. Cases 38 to 41 play the same effects as 34 to 37. Any index
     * outside 0 to 41 matches no case, so the view is left as it is.
     */
    public static void yaziAnimasyonu(View view, int baslangicIndex) {
        switch (baslangicIndex) {
            case 0:
                YoYo.with(Techniques.DropOut).duration(10).playOn(view);
                break;
            case 1:
                YoYo.with(Techniques.Landing).duration(10).playOn(view);
                break;
            case 2:
                YoYo.with(Techniques.Flash).duration(10).playOn(view);
                break;
            case 3:
                YoYo.with(Techniques.RubberBand).duration(10).playOn(view);
                break;
            case 4:
                YoYo.with(Techniques.Swing).duration(10).playOn(view);
                break;
            case 5:
                YoYo.with(Techniques.Wobble).duration(10).playOn(view);
                break;
            case 6:
                YoYo.with(Techniques.Bounce).duration(10).playOn(view);
                break;
            case 7:
                YoYo.with(Techniques.Tada).duration(10).playOn(view);
                break;
            case 8:
                YoYo.with(Techniques.StandUp).duration(10).playOn(view);
                break;
            case 9:
                YoYo.with(Techniques.Wave).duration(10).playOn(view);
                break;
            case 10:
                YoYo.with(Techniques.RollIn).duration(10).playOn(view);
                break;
            case 11:
                YoYo.with(Techniques.BounceIn).duration(10).playOn(view);
                break;
            case 12:
                YoYo.with(Techniques.BounceInDown).duration(10).playOn(view);
                break;
            case 13:
                YoYo.with(Techniques.BounceInLeft).duration(10).playOn(view);
                break;
            case 14:
                YoYo.with(Techniques.BounceInRight).duration(10).playOn(view);
                break;
            case 15:
                YoYo.with(Techniques.BounceInUp).duration(10).playOn(view);
                break;
            case 16:
                YoYo.with(Techniques.FadeInUp).duration(10).playOn(view);
                break;
            case 17:
                YoYo.with(Techniques.FlipInX).duration(10).playOn(view);
                break;
            case 18:
                YoYo.with(Techniques.RotateInDownLeft).duration(10).playOn(view);
                break;
            case 19:
                YoYo.with(Techniques.RotateInDownRight).duration(10).playOn(view);
                break;
            case 20:
                YoYo.with(Techniques.RotateInUpLeft).duration(10).playOn(view);
                break;
            case 21:
                YoYo.with(Techniques.RotateInUpRight).duration(10).playOn(view);
                break;
            case 22:
                YoYo.with(Techniques.RollIn).duration(10).playOn(view);
                break;
            case 23:
                YoYo.with(Techniques.RollOut).duration(10).playOn(view);
                break;
            case 24:
                YoYo.with(Techniques.SlideOutLeft).duration(10).playOn(view);
                break;
            case 25:
                YoYo.with(Techniques.SlideOutRight).duration(10).playOn(view);
                break;
            case 26:
                YoYo.with(Techniques.ZoomInDown).duration(10).playOn(view);
                break;
            case 27:
                YoYo.with(Techniques.ZoomInLeft).duration(10).playOn(view);
                break;
            case 28:
                YoYo.with(Techniques.ZoomInUp).duration(10).playOn(view);
                break;
            case 29:
                YoYo.with(Techniques.FlipInX).duration(10).playOn(view);
                break;
            case 30:
                YoYo.with(Techniques.Shake).duration(10).playOn(view);
                break;
            case 31:
                YoYo.with(Techniques.Landing).duration(10).playOn(view);
                break;
            case 32:
                YoYo.with(Techniques.Hinge).duration(10).playOn(view);
                break;
            case 33:
                YoYo.with(Techniques.FadeOut).duration(10).playOn(view);
                break;
            case 34:{
                YoYo.with(Techniques.FlipInX).duration(1000).playOn(view);
                break;
            }
            case 35:{
                YoYo.with(Techniques.FlipInY).duration(1000).playOn(view);
                break;
            }
            case 36:{
                YoYo.with(Techniques.FlipOutX).duration(1000).playOn(view);
                break;
            }
            case 37:{
                YoYo.with(Techniques.FlipOutY).duration(1000).playOn(view);
                break;
            }
            case 38:{
                YoYo.with(Techniques.FlipInX).duration(1000).playOn(view);
                break;
            }
            case 39:{
                YoYo.with(Techniques.FlipInY).duration(1000).playOn(view);
                break;
            }
            case 40:{
                YoYo.with(Techniques.FlipOutX).duration(1000).playOn(view);
                break;
            }
            case 41:{
                YoYo.with(Techniques.FlipOutY).duration(1000).playOn(view);
                break;
            }

        }
    }

    /**
     * liste must hold at least four views, and only the first four are animated; with fewer, get
     * throws IndexOutOfBoundsException before any animation starts. Each view moves from below
     * back to a translationY of 0, and both distance and duration grow with its index. View 0
     * moves 500 over 1250 ms, while view 3 moves 800 over 2000 ms, so later views start lower and
     * settle later.
     */
    public static void butonlarAnimasyonu(List<View> liste) {

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofInt(liste.get(0), "translationY", 500, 0);
        ObjectAnimator anim2 = ObjectAnimator.ofInt(liste.get(1), "translationY", 600, 0);
        ObjectAnimator anim3 = ObjectAnimator.ofInt(liste.get(2), "translationY", 700, 0);
        ObjectAnimator anim4 = ObjectAnimator.ofInt(liste.get(3), "translationY", 800, 0);
        anim1.setDuration(1250);
        anim2.setDuration(1500);
        anim3.setDuration(1750);
        anim4.setDuration(2000);
        anim1.setInterpolator(new AccelerateDecelerateInterpolator());
        anim2.setInterpolator(new AccelerateDecelerateInterpolator());
        anim3.setInterpolator(new AccelerateDecelerateInterpolator());
        anim4.setInterpolator(new AccelerateDecelerateInterpolator());
        // playTogether starts all four at the same instant, so the staggered look comes only from
        // the different distances and durations, not from start delays.
        animatorSet.playTogether(anim1, anim2, anim3, anim4);
        animatorSet.start();
    }

    /**
     * Fades the congratulation text in over 100 ms.
     */
    public static void tebrikAnimasyonu(TextView tebrik) {
        YoYo.with(Techniques.FadeIn).duration(100).playOn(tebrik);
    }


    /**
     * Fades button out over 100 ms through YoYo's FadeOut technique.
     */
    public static void reverseAnimasyonu(final ImageView button, final int buttonID) {
        YoYo.with(Techniques.FadeOut).duration(100).playOn(button);

    }

    /**
     * Shakes harfLayout sideways with ever smaller swings and leaves it back at its original
     * position once the 1500 ms run ends.
     */
    public static void titremeAnimasyonu(RelativeLayout harfLayout) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The seven keyframes are spaced evenly, giving six segments of 250 ms each. Every swing
        // is 10 narrower than the one before it, and the final 0 puts translationX back where it
        // started.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(harfLayout, "translationX", -40f, 40f, -30f, 30f, -20f, 20f, 0);
        anim1.setDuration(1500);
        animatorSet.play(anim1);
        animatorSet.start();
    }

}

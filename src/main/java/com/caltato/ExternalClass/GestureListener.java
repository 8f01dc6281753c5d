/*
 * Classifies a fling as a horizontal or vertical swipe for a GestureDetector and logs the two
 * horizontal directions. onDown returns true so the detector keeps tracking the gesture and can
 * later report the fling. onFling then tests the four directions in a fixed order and returns true
 * only when one of them matches.
 */
package com.caltato.ExternalClass;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_MIN_DISTANCE = 120;
        private static final int SWIPE_THRESHOLD_VELOCITY = 200;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            // The horizontal tests come first, so a diagonal fling that passes on both axes counts
            // as horizontal. Example: e1.x 400 and e2.x 250 give 150 > 120, and velocityX -900 has
            // magnitude 900 > 200, so this branch wins.
            if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                System.out.println("This is From right to left");
                return true;
                // right to left swipe
            }
            else if(e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                System.out.println("This is From left to right");
                return true;
                // left to right swipe
            }
            else if(e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                //  bottom to top swipe
                return true;
            }
            else if(e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                //   top to bottom swipe
                return true;
            }
            else{

                return false;

            }
        }
    }

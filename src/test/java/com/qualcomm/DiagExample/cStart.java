/*
 * Launches the app's entry activity as the launcher intent would and, as a standalone test, draws
 * its window to a PNG and prints its visible text. cActivityTest calls Launch before every test,
 * so the activity class comes from the manifest and is not named in code. NATIVE graphics mode
 * lets drawing onto the Canvas produce real pixels.
 */
package com.qualcomm.DiagExample;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: launches the app on Robolectric as a phone's launcher would, writes a PNG of
 * the screen to target/screen.png and prints what the screen shows. Run with
 * mvn test -Dtest=cStart
 */
@RunWith( RobolectricTestRunner.class )
@GraphicsMode( GraphicsMode.Mode.NATIVE )
public class cStart
{
   /**
    * Starts the activity that the manifest names as MAIN/LAUNCHER.
    */
   public static ActivityController<? extends Activity> Launch() throws Exception
   {
      // The MAIN/LAUNCHER entry is resolved from the manifest; if the package has none, the result
      // is null and the next line fails.
      Intent in = RuntimeEnvironment.getApplication().getPackageManager()
         .getLaunchIntentForPackage( "com.qualcomm.DiagExample" );
      Class<? extends Activity> c =
         Class.forName( in.getComponent().getClassName() ).asSubclass( Activity.class );
      // setup runs create, start, postCreate, resume and visible, so the views are laid out and
      // measured before the caller gets them.
      return( Robolectric.buildActivity( c, in ).setup() );
   }

   @Test
   public void Start() throws Exception
   {
      Activity activity = Launch().get();
      View screen = activity.getWindow().getDecorView();
      // The decor view's size comes from setup's layout; a zero width or height would make
      // createBitmap throw.
      Bitmap bitmap = Bitmap.createBitmap( screen.getWidth(), screen.getHeight(),
                                           Bitmap.Config.ARGB_8888 );
      screen.draw( new Canvas( bitmap ) );
      // This relative path needs a target directory in the working directory, or the stream
      // constructor throws.
      FileOutputStream fos = new FileOutputStream( "target/screen.png" );
      bitmap.compress( Bitmap.CompressFormat.PNG, 100, fos );
      fos.close();
      Print( screen );
      System.out.println( "Screen written to target/screen.png" );
   }

   /**
    * Prints each text view that is shown, with its text and hint.
    */
   static void Print( View v )
   {
      // A hidden or gone view is skipped along with all its children, because the return comes
      // before the recursion.
      if( v.getVisibility() != View.VISIBLE )
      {
         return;
      }
      // Buttons and EditTexts are TextView subclasses, so they print too, under their own simple
      // class names.
      if( v instanceof TextView )
      {
         TextView t = (TextView) v;
         System.out.println( v.getClass().getSimpleName() + ": " + t.getText() +
                             ( t.getHint() != null ? " (hint " + t.getHint() + ")" : "" ) );
      }
      if( v instanceof ViewGroup )
      {
         for( int i = 0; i < ( (ViewGroup) v ).getChildCount(); i++ )
         {
            Print( ( (ViewGroup) v ).getChildAt( i ) );
         }
      }
   }
}

/*
 * Drives the launched activity under Robolectric and checks what it does. Submitting an address
 * writes it to the IP file and sets ctl.start. Submitting with an SSID first adds a WiFi
 * configuration on the activity's handler thread. Scanning fills the entry fields from a returned
 * result, and the log view shows the activity's own tag only after the main looper ticks. Each
 * test starts from a fresh launch through cStart.Launch with the IP file deleted, so no earlier
 * test's file can satisfy an assertion.
 */
package com.qualcomm.DiagExample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith( RobolectricTestRunner.class )
public class cActivityTest
{
   /**
    * The tests read this path back after Submit, and the error-path tests use its absence to show
    * that nothing was written.
    */
   static final File IP_FILE = new File( "/sdcard/ipaddress.txt" );

   ActivityController<? extends Activity> mController;
   cActivity mActivity;

   @Before
   public void Launch() throws Exception
   {
      // The file outlives a single test, so it is removed before every launch; deleting a missing
      // file just returns false.
      IP_FILE.delete();
      // Launch returns a controller that is already set up, so the activity is resumed and its
      // views can be found.
      mController = cStart.Launch();
      mActivity = (cActivity) mController.get();
   }

   EditText Field( int id )
   {
      return( (EditText) mActivity.findViewById( id ) );
   }

   void Submit( String ip, String ssid, String key )
   {
      Field( R.id.IPAddressEntry ).setText( ip );
      Field( R.id.SSIDEntry ).setText( ssid );
      Field( R.id.KeyEntry ).setText( key );
      // The fields are filled before the click so the click handler reads these values; passing
      // empty strings drives the IP-only and error paths.
      mActivity.findViewById( R.id.SubmitButton ).performClick();
   }

   /** Lets the WiFi handler thread finish what was sent to it. */
   void AwaitConnect() throws Exception
   {
      // quitSafely lets the messages already queued run before the looper stops, so once join
      // returns the connect work is done; the timeout keeps a stuck thread from hanging the test,
      // and the assertions then fail instead.
      mActivity.mHandlerThread.quitSafely();
      mActivity.mHandlerThread.join( 40000 );
   }

   WifiManager Wifi()
   {
      return( (WifiManager) RuntimeEnvironment.getApplication()
                 .getSystemService( Context.WIFI_SERVICE ) );
   }

   void AssignIpAddress() throws Exception
   {
      // The tests that expect ctl.start to be set call this first;
      // NoIpAssignedStartsNothingAndUnlocksSubmit leaves it out and expects nothing started.
      WifiInfo info = ShadowWifiInfo.newInstance();
      shadowOf( info ).setInetAddress( InetAddress.getLoopbackAddress() );
      shadowOf( Wifi() ).setConnectionInfo( info );
   }

   String LogText()
   {
      return( ( (TextView) mActivity.findViewById( R.id.LogText ) ).getText().toString() );
   }

   @Test
   public void LaunchShowsEntryTable()
   {
      assertEquals( "Diag example", mActivity.getActionBar().getTitle() );
      LinearLayout body = (LinearLayout) mActivity.findViewById( R.id.WindowBody );
      assertEquals( 1, body.getChildCount() );
      assertNotNull( Field( R.id.IPAddressEntry ) );
      assertNotNull( Field( R.id.SSIDEntry ) );
      assertNotNull( Field( R.id.KeyEntry ) );
      assertEquals( "Submit",
                    ( (Button) mActivity.findViewById( R.id.SubmitButton ) ).getText() );
      assertEquals( "Scan", ( (Button) mActivity.findViewById( R.id.ScanButton ) ).getText() );
      assertNotNull( mActivity.findViewById( R.id.LogText ) );
   }

   @Test
   public void DestroyStopsTickerAndHandlerThread() throws Exception
   {
      // After the full teardown the handler thread must end, and a later log line must not reach
      // the view even after the main looper advances 5 s.
      mController.pause().stop().destroy();
      mActivity.mHandlerThread.join( 5000 );
      assertFalse( mActivity.mHandlerThread.isAlive() );
      Log.i( cActivity.TAG, "a line after destroy" );
      shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 5 ) );
      assertFalse( LogText().contains( "a line after destroy" ) );
   }

   @Test
   public void SubmitIpOnlyWritesFileAndStartsService() throws Exception
   {
      Submit( "127.0.0.1", "", "" );
      assertEquals( "127.0.0.1", Files.readString( IP_FILE.toPath() ) );
      assertEquals( "DiagDaemon", SystemProperties.get( "ctl.start" ) );
   }

   @Test
   public void SubmitWithSsidConfiguresNetworkThenStartsService() throws Exception
   {
      AssignIpAddress();
      Submit( "127.0.0.1", "labnet", "secret" );
      // This is checked before AwaitConnect: Submit stays locked while the connect runs on the
      // handler thread and must be unlocked afterwards.
      assertTrue( mActivity.mStartButtonLocked );
      AwaitConnect();
      List<WifiConfiguration> list = Wifi().getConfiguredNetworks();
      assertEquals( 1, list.size() );
      // WifiConfiguration keeps SSID and key in quotes, so the entry labnet is stored as "labnet"
      // with the quote marks.
      assertEquals( "\"labnet\"", list.get( 0 ).SSID );
      assertEquals( "\"secret\"", list.get( 0 ).preSharedKey );
      assertTrue( list.get( 0 ).allowedKeyManagement.get( WifiConfiguration.KeyMgmt.WPA_PSK ) );
      assertEquals( "DiagDaemon", SystemProperties.get( "ctl.start" ) );
      assertFalse( mActivity.mStartButtonLocked );
   }

   @Test
   public void SubmitOfSavedSsidEnablesTheNewEntry() throws Exception
   {
      WifiConfiguration old = new WifiConfiguration();
      old.SSID = "\"labnet\"";
      old.preSharedKey = "\"mistyped\"";
      Wifi().addNetwork( old );
      AssignIpAddress();
      Submit( "127.0.0.1", "labnet", "secret" );
      AwaitConnect();
      // first is the network id from the last enable call.
      int enabled = shadowOf( Wifi() ).getLastEnabledNetwork().first;
      for( WifiConfiguration conf : Wifi().getConfiguredNetworks() )
      {
         // A saved entry must be the enabled one exactly when it holds the new key, so the older
         // entry with the same SSID and the mistyped key is never the one enabled.
         assertEquals( conf.preSharedKey.equals( "\"secret\"" ), conf.networkId == enabled );
      }
   }

   @Test
   public void ScanFillsFieldsFromResult()
   {
      mActivity.findViewById( R.id.ScanButton ).performClick();
      Intent scan = shadowOf( mActivity ).getNextStartedActivityForResult().intent;
      assertEquals( "com.google.zxing.client.android.SCAN", scan.getAction() );
      assertEquals( "QR_CODE_MODE", scan.getStringExtra( "SCAN_MODE" ) );
      // -1 is Activity.RESULT_OK; the result text holds address, SSID and key on separate lines in
      // that order.
      shadowOf( mActivity ).receiveResult(
         scan, -1, new Intent().putExtra( "SCAN_RESULT", "127.0.0.1\nlabnet\nsecret" ) );
      assertEquals( "127.0.0.1", Field( R.id.IPAddressEntry ).getText().toString() );
      assertEquals( "labnet", Field( R.id.SSIDEntry ).getText().toString() );
      assertEquals( "secret", Field( R.id.KeyEntry ).getText().toString() );
   }

   @Test
   public void LogDisplayShowsOwnLinesAndNewOnesAfterTick()
   {
      Submit( "127.0.0.1", "", "" );
      assertTrue( LogText(), LogText().contains( "Wrote address to /sdcard/ipaddress.txt" ) );
      Log.i( cActivity.TAG, "a later line" );
      Log.i( "OtherTag", "another tag's line" );
      // New lines do not show at once; they appear only after the main looper advances, here by 5
      // s, and lines under other tags never appear.
      assertFalse( LogText().contains( "a later line" ) );
      shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 5 ) );
      assertTrue( LogText(), LogText().contains( "a later line" ) );
      assertFalse( LogText().contains( "another tag's line" ) );
   }

   @Test
   public void InfoMenuShowsVersionDialog()
   {
      Menu menu = shadowOf( mActivity ).getOptionsMenu();
      assertNotNull( menu.findItem( R.id.info ) );
      shadowOf( mActivity ).clickMenuItem( R.id.info );
      shadowOf( Looper.getMainLooper() ).idle();
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals( "App Information", shadowOf( dialog ).getTitle() );
      LinearLayout layout = (LinearLayout) shadowOf( dialog ).getView();
      assertEquals( "1.0", ( (TextView) layout.getChildAt( 0 ) ).getText() );
      // Recreating the activity must still leave a dialog with this title as the latest one.
      mController.recreate();
      shadowOf( Looper.getMainLooper() ).idle();
      assertEquals( "App Information",
                    shadowOf( ShadowAlertDialog.getLatestAlertDialog() ).getTitle() );
   }

   // Error paths

   @Test
   public void EmptyIpWritesAndStartsNothing()
   {
      // An empty address stops Submit before anything else, even with SSID and key given: no file,
      // ctl.start stays empty, and the button is not left locked.
      Submit( "", "labnet", "secret" );
      assertFalse( IP_FILE.exists() );
      assertEquals( "", SystemProperties.get( "ctl.start" ) );
      assertFalse( mActivity.mStartButtonLocked );
   }

   @Test
   public void NoIpAssignedStartsNothingAndUnlocksSubmit() throws Exception
   {
      // With an empty key the network is added as open (KeyMgmt.NONE); with no address assigned
      // the service is not started and Submit is unlocked again.
      Submit( "127.0.0.1", "labnet", "" );
      AwaitConnect();
      assertTrue( Wifi().getConfiguredNetworks().get( 0 ).allowedKeyManagement.get(
                     WifiConfiguration.KeyMgmt.NONE ) );
      assertEquals( "", SystemProperties.get( "ctl.start" ) );
      assertFalse( mActivity.mStartButtonLocked );
   }

   @Test
   public void ScanOfOneLineFillsIpOnly()
   {
      // The pre-filled SSID shows that a one-line result fills only the address and leaves the
      // other fields untouched.
      Field( R.id.SSIDEntry ).setText( "kept" );
      mActivity.findViewById( R.id.ScanButton ).performClick();
      shadowOf( mActivity ).receiveResult(
         shadowOf( mActivity ).getNextStartedActivityForResult().intent, -1,
         new Intent().putExtra( "SCAN_RESULT", "127.0.0.1" ) );
      assertEquals( "127.0.0.1", Field( R.id.IPAddressEntry ).getText().toString() );
      assertEquals( "kept", Field( R.id.SSIDEntry ).getText().toString() );
   }
}

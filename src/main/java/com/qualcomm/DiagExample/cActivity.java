package com.qualcomm.DiagExample;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import dalvik.system.DexFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * This is the only activity in the Diag Example app.
 * 
 * This activity does all the work required to get IP address, WiFi Network, and
 * password. The SCAN button or on-screen keyboard are used to gather the 
 * required information. Then the service is started.
*/
public class cActivity extends Activity 
{
   public static final String TAG = "DiagExample.cActivity";

   // UI definitions
   protected final int BLACK = Color.BLACK;
   protected boolean mStartButtonLocked = false;
   protected EditText mIPAddressText;
   protected EditText mSSIDText;
   protected EditText mKeyText;
   protected RelativeLayout mViewport;
   protected static LinearLayout mBody = null;
   protected LinearLayout mButtonBar;

   // Handler for WiFi connect
   protected HandlerThread mHandlerThread = new HandlerThread( "handler" );
   protected Handler mHandler = null;
   
   // Menu items
   MenuItem mInfo = null;
    /**
   * This is the data that gets packaged up and sent to the thread that handles the
   * connection to wifi. Using this structure allows the SSID and key to be gathered
   * in the UI thread, the connection to be done in a second thread, and UI thread
   * to remain responsive.
   */
    public class cConnectData
   {
      /**
       * The activity whose ConnectToWifiNetwork runs on the handler thread and which is then
       * passed to StartService.
       */
      cActivity mActivity;
      String mSSID;
      String mKey;
    }

   /**
    * The handler to update the log display
    */
   protected Handler mLogRefreshHandler = new Handler();
   /**
    * Runs on the thread that owns mLogRefreshHandler, which is the UI thread here, so logcat is
    * read synchronously on it. Every run reposts itself, so the refresh runs until onDestroy
    * removes it.
    */
   protected Runnable mLogUpdateTicker = new Runnable() 
   {
      @Override
      public void run()
      {
         // Get the scroll view and text view.
         ScrollView scrollSV = 
            (ScrollView) cActivity.this.findViewById(R.id.ScrollView);

         TextView logTV = 
            (TextView) cActivity.this.findViewById(R.id.LogText);
         
         // When either view is missing the refresh is skipped but still rescheduled below.
         if( ( logTV != null ) && ( scrollSV != null ) )
         {
            // Dump the system log for the Diag_Lib and activity tags.
            String cmd = 
               "logcat -v time -d" +
               " -s Diag_Lib" +
               " -s DiagExample.cActivity"; 
         
            try {
               Process ps = Runtime.getRuntime().exec( cmd );
               BufferedReader br = 
                  new BufferedReader( 
                     new InputStreamReader( 
                        ps.getInputStream() ) );

               // Filter out all messages except those with our log tag.
               String line = "";
               String log = "";
               // "-d" makes logcat dump the buffer and exit, so this loop ends. The whole text is
               // rebuilt on each tick, not appended.
               for( line = br.readLine();
                    line != null;
                    line = br.readLine() )
               {
                  // Lines from the Diag_Lib tag are kept only if their text contains
                  // "diag_socket_log". A blank line separates entries.
                  if( ( line.contains( "diag_socket_log" ) ) ||
                     ( line.contains( 
                           "DiagExample.cActivity" ) ) )
                  {
                     log += ( line + "\n\n" );
                  }
               } 
               // Closes the process's streams, which would otherwise stay open after each tick.
               ps.destroy();
               logTV.setText( log );
               scrollSV.fullScroll( View.FOCUS_DOWN );
            } catch( Exception e ){
               // A logcat failure only skips this refresh; the next one is still scheduled.
               Log.i( TAG, "Run command error", e );
            }
         }

         // Run this again in about 5 seconds
         long now = SystemClock.uptimeMillis();
         // Aligns the next run to a whole second 4 to 5 seconds ahead. For example, now = 12345
         // gives 12345 + (5000 - 345) = 17000.
         long next = now + ( 5000 - ( now % 1000 ) );
         mLogRefreshHandler.postAtTime( mLogUpdateTicker, next );
      }
   };

   /**
    * Entry point of the activity.
    */
    @Override
   protected void onCreate( Bundle savedInstanceState ) 
   {
      super.onCreate( savedInstanceState );
      setContentView(R.layout.mainlayout);

      // Get needed resources
      mBody = (LinearLayout) findViewById( R.id.WindowBody );
      mViewport = (RelativeLayout) findViewById( R.id.Viewport );
      if( ( mBody != null ) && ( mViewport != null ) )
      {
         // Clear the body
         mBody.removeAllViews();
         mBody.setGravity( Gravity.TOP | Gravity.CENTER_HORIZONTAL );

         // Set background color
         mViewport.setBackgroundColor( Color.parseColor( "#e5e5e5" ) );

         // Set the title text bar
         ActionBar bar = getActionBar();
         bar.setIcon( R.drawable.nav_app_icon );
         bar.setTitle( "Diag example" );

         // Get a layout inflator to create the entry fields.
         LayoutInflater myLayoutInflater = 
            (LayoutInflater) 
            cActivity.this.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
         // With a null root, the layout_ attributes on entry_table's top element are not applied.
         View view = 
            myLayoutInflater.inflate( R.layout.entry_table, null );
         
         // Get the entry fields and button
         if( view != null )
         {
            mIPAddressText = (EditText) view.findViewById( R.id.IPAddressEntry );
            mSSIDText      = (EditText) view.findViewById( R.id.SSIDEntry );
            mKeyText       = (EditText) view.findViewById( R.id.KeyEntry );
            Button submit  = (Button)   view.findViewById( R.id.SubmitButton );
            Button scan    = (Button)   view.findViewById( R.id.ScanButton );

            // Only these three views are checked before the listeners are installed.
            if( ( mIPAddressText == null ) ||
                ( submit         == null ) ||
                ( scan           == null ) )
            {
               Log.i( TAG, "null fields in layout" );
            }
            else // All entry fields and buttons found
            {
               // Set up the submit button to write the IP address file 
               // and call the StartService function. 
               submit.setEnabled( true );
               submit.setTextColor( BLACK );
               submit.setOnClickListener( new View.OnClickListener(){
                  public void onClick( View v ){
                     // If IP address and SSID are required, 
                     // a new thread is started to connect to WiFi.
                     // This way the UI remains responsive during 
                     // the connection attempt.
                     if( !mStartButtonLocked )
                     {
                        // Retrieve the IP address provided
                        String IPAddress = mIPAddressText.getText().toString();
                        String ssid      = mSSIDText.getText().toString();
                        String key       = mKeyText.getText().toString();
                        
                        // magically remove the return characters from the input
                        IPAddress = IPAddress.replaceAll( "\\r","" );
                        ssid = ssid.replaceAll( "\\r","" );
                        key = key.replaceAll( "\\r","" );

                        // Report the entered values, without the key itself
                        Log.i( TAG, "IP Address: " + IPAddress + "\n" +
                                    "SSID:      " + ssid + "\n" +
                                    "Key:       " + ( key.length() == 0 ? "" : "********" ) );

                        // Check for IP Address
                        if( IPAddress.length() == 0 )
                        {
                           Log.i( TAG, "No IP address provided" );
                        }
                        else
                        {         
                           // Write the ipaddress.txt file.
                           File file;
                           // Overwritten on every submit. The bytes use the platform default
                           // charset.
                           file = new File( "/sdcard/ipaddress.txt" );
                           try( FileOutputStream fos = 
                                   new FileOutputStream( file ) )
                           {
                              byte[] buffer = IPAddress.getBytes();
                              fos.write( buffer );
                              fos.flush();
                           } catch( Exception e ){
                              Log.e( TAG, "Unable to write file: Exception ", e );
                              // A failed write stops here, so neither WiFi, the service nor the
                              // log display is started.
                              return;
                           }
      
                           Log.i( TAG, "Wrote address to " + 
                                       file.getAbsolutePath() ); 
                           
                           // If the SSID length is non-zero, then connect to WiFi
                           if( ssid.length() != 0)
                           {
                              // Set on the UI thread before posting and cleared on the handler
                              // thread after the connect attempt, whatever its result. Clicks in
                              // between are ignored. The no-SSID path never sets it.
                              mStartButtonLocked = true;
                              
                              // Gather arguments for thread
                              cConnectData data = new cConnectData();
                              data.mActivity = cActivity.this;
                              data.mSSID = ssid;
                              data.mKey = key;
      
                              // Create and send message
                              Message msg = new Message();
                              msg.obj = data;
                              // mHandler is assigned later in onCreate. Clicks are delivered only
                              // after onCreate returns, so it is set by then.
                              mHandler.sendMessage( msg );
                           }
                           else // WiFi settings already configured
                           {
                              // Start the service
                              StartService( cActivity.this );
                           }
                           
                           // Start the log display
                           mLogUpdateTicker.run();
                        }
                     }
                  }
               });

               scan.setEnabled( true );
               scan.setTextColor( BLACK );
               scan.setOnClickListener( new View.OnClickListener(){
                  public void onClick( View v ){
                     Log.i( TAG, "SCAN clicked" );
                     Intent in;
        
                     in = new Intent( "com.google.zxing.client.android.SCAN" );
        
                     // Set the scan mode (only do QR codes)
                     in.putExtra( "SCAN_MODE", "QR_CODE_MODE" );
        
                     // start the scanner
                     try
                     {
                        startActivityForResult( in, 0 );
                     }
                     catch( Exception e )
                     {
                        Log.i( TAG, "startActivityForResult exception", e );
                     }                  
                  }
               });

               // Add the entry table to the main view
               mBody.addView( view );

               // Start the log display
               mLogUpdateTicker.run();
               
               // Create the thread handler for WiFi connection
               mHandlerThread.start();
               // Runs on the HandlerThread's looper so the sleeps in ConnectToWifiNetwork do not
               // block the UI. A successful connect can sleep up to about 10 + 20 + 2 = 32
               // seconds.
               mHandler = new Handler( mHandlerThread.getLooper() ){
                  @Override
                  public void handleMessage( Message msg ){
                     // Get passed data and connect to WiFi
                     cConnectData data  = (cConnectData) msg.obj;
                     // The service is started from this background thread, with the activity as
                     // its context.
                     if( data.mActivity.ConnectToWifiNetwork( data.mSSID,
                                                              data.mKey ) == true )
                     {
                        // Start the service
                        StartService( data.mActivity );
                     }

                     // Allow start to be pushed again
                     mStartButtonLocked = false;
                  }
               };
            }
         }
      } else {
         Log.i( TAG, "error finding members" );
      }
   }

   /**
    * Stops the log display and the WiFi handler thread, which would otherwise outlive the
    * activity.
    */
   @Override
   protected void onDestroy()
   {
      mLogRefreshHandler.removeCallbacks( mLogUpdateTicker );
      mHandlerThread.quit();
      super.onDestroy();
   }

   /**
    * Process scanned output and update text fields
    */
   @Override
   public void onActivityResult(int reqCode, int resCode, Intent in)
   {
      // Make sure the intent is not null
      if( in == null )
      {
         Log.i( TAG, "Null intent received" );
         return;
      }

      // Only process SCAN
      if( reqCode == 0 )
      {
         // Retrieve intent data and break into segments
         String contents = in.getStringExtra( "SCAN_RESULT" );
         // The scanned text is one value per line: IP address, then SSID, then key.
         String[] parts = contents.split( "\n" );

         // Process scan result
         if( parts.length < 1 )
         {
            // split drops trailing empty strings, so a result made only of newlines gives an empty
            // array.
            Log.i( TAG, "error parsing scan results: " + contents );
            return;
         }
            
         // Update each field
         mIPAddressText.setText( parts[0] );

         // Check for WiFi network information
         if( parts.length >= 3 )
         {
            // Update the SSID and key as
            // well.
            mSSIDText.setText( parts[1] );
            // A result with only two lines updates just the IP address, leaving SSID and key as
            // they were.
            mKeyText.setText( parts[2] );
         }
      }
   }
   
   /**
     * Adds the info item to the options menu.
     */
    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Get the inflator to add the menu items
        MenuInflater inflater = getMenuInflater();

        // Add the info option
        inflater.inflate(R.layout.menu_items, menu);
        mInfo = menu.findItem( R.id.info );

        return super.onCreateOptionsMenu( menu );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // Stays true only for the info item; other items defer to the superclass.
        boolean handledItemSelection = true;

        if( item.getItemId() == R.id.info ){
            DialogFragment dialog = 
                          new cShowInfoDialogFragment();
            dialog.show( getFragmentManager(), "App Info" );
        }
        else
        {
            handledItemSelection = super.onOptionsItemSelected( item );
        }
        return( handledItemSelection );
    }
    
   /**
     * The dialog that displays the app version.
     */
    public static class cShowInfoDialogFragment extends DialogFragment
    {
        @Override
        public Dialog onCreateDialog( Bundle savedInstanceState ){

            // Create a dialog box builder.
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder( getActivity() );

            // Set the layout.
            LinearLayout layout = new LinearLayout( getActivity() );
            LinearLayout.LayoutParams parms =
               new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,
                                              LinearLayout.LayoutParams.WRAP_CONTENT );
            layout.setLayoutParams( parms );
            layout.setOrientation( LinearLayout.VERTICAL );
            layout.setGravity( Gravity.CLIP_VERTICAL );
            // setPadding takes raw pixels, not density-independent units.
            layout.setPadding( 10, 10, 10, 10 );

            // Get the app version
            String versionStr = "Unknown";
            try
            {
               PackageInfo pInfo;
               pInfo = 
                  getActivity().getPackageManager().getPackageInfo(
                     getActivity().getPackageName(), 0 );
               versionStr = pInfo.versionName;
            } catch( Exception e ){
               Log.i( TAG, "Unable to get APP Version" );
            }
            String infoStr = "App Information";
            
            // Create a text view to hold the version.
            TextView versionText = new TextView( getActivity() );
            versionText.setText( versionStr );
            layout.addView( versionText,parms );
            
            // Add the buttons
            builder.setTitle( infoStr )
               .setView( layout )
               .setPositiveButton( "Close",
                                   new DialogInterface.OnClickListener(){
                                         // Empty because the positive button already dismisses the
                                         // AlertDialog.
                                         public void onClick( DialogInterface dialog,
                                                              int id ){
                                         }});

            // Create the AlertDialog object and return it
            return( builder.create() );
        }
    }

   /**
    * Starts the DiagDaemon service by setting the ctl.start system property.
    *
    * @param context used to find this application's package.
    */
   public static void StartService(Context context)
   {
      Log.i( TAG, "Starting diag_socket_log service" );          
      try 
      {
         // Look up this application's package information.
         PackageInfo pack = 
            context.getPackageManager().getPackageInfo( 
                       context.getPackageName(), 0 );
         
         // Get the apk file
         File apkFile = new File( pack.applicationInfo.sourceDir );
         // Without the apk file the service is not started.
         if( !apkFile.exists() )
         {
            Log.i( TAG, "cannot find apk to launch service" );
            return;
         }
         DexFile df = new DexFile( apkFile );

         // SystemProperties is hidden, so it is reached through reflection.
         Class SystemProperties =
            Class.forName( "android.os.SystemProperties" );
         Class[] paramTypes = { String.class, String.class };
         Method set = SystemProperties.getMethod( "set", paramTypes );
         // ctl.start asks init to start the service named by the value, here DiagDaemon.
         Object[] params = { "ctl.start",
                             "DiagDaemon" };
         // set is static, so the first argument to invoke is ignored. Any failure is only logged,
         // so the caller cannot tell whether the service started.
         set.invoke( SystemProperties, params );
         df.close();
      } catch( Exception e ) {
         Log.i( TAG, " exception " + e );
      }
   }

   /**
    * Enables the WiFi radio, adds a configuration for the given network and
    * waits until an IP address is assigned.
    *
    * @return true if connected, false otherwise.
    */
   protected boolean ConnectToWifiNetwork( String SSID, String key )
   {
      Log.i( TAG, "Connecting to wifi: " + SSID );
      
      try
      {
         WifiManager manager;
         manager = (WifiManager) getApplicationContext().getSystemService( 
                                    Context.WIFI_SERVICE );
         if( manager != null )
         {
            // Enable the WiFi radio
            manager.setWifiEnabled( true );
            
            // Wait for the radio to be on
            int count = 0;
            while( manager.getWifiState() != WifiManager.WIFI_STATE_ENABLED )
            {
               Log.i( TAG, "Waiting for WIFI to be enabled" );
               count++;
               // The check runs before each sleep, so this gives up after 10 one-second waits,
               // about 10 seconds.
               if( count > 10 )
               {
                  Log.i( TAG, "Cannot enable WIFI" );
                  return( false );               
               }
               Thread.sleep( 1000 );
            }

            // Configure
            WifiConfiguration conf = new WifiConfiguration();
            // WifiConfiguration expects a quoted SSID for a plain-text network name. The lookup
            // below matches against the same quoted form.
            conf.SSID = "\"" + SSID + "\"";  
            // Lets the device probe for the network even when it does not broadcast its SSID.
            conf.hiddenSSID = true;
            conf.status = WifiConfiguration.Status.ENABLED; 
            conf.allowedProtocols.set( WifiConfiguration.Protocol.RSN );
            conf.allowedProtocols.set( WifiConfiguration.Protocol.WPA );
            conf.allowedPairwiseCiphers.set( WifiConfiguration.PairwiseCipher.CCMP );
            conf.allowedPairwiseCiphers.set( WifiConfiguration.PairwiseCipher.TKIP );
            conf.allowedGroupCiphers.set( WifiConfiguration.GroupCipher.WEP40 );
            conf.allowedGroupCiphers.set( WifiConfiguration.GroupCipher.WEP104 );
            conf.allowedGroupCiphers.set( WifiConfiguration.GroupCipher.CCMP );
            conf.allowedGroupCiphers.set( WifiConfiguration.GroupCipher.TKIP );

            // Set key
            if( ( key != null ) &&
                ( key.length() > 0 ) )
            {
               conf.allowedKeyManagement.set( WifiConfiguration.KeyMgmt.WPA_PSK );
               // A quoted preSharedKey is taken as a passphrase, not a hex key.
               conf.preSharedKey = "\""+ key + "\"";
            }
            else
            {
               // Open network
               conf.allowedKeyManagement.set( WifiConfiguration.KeyMgmt.NONE );
            }

            // Add the configuration to the saved networks.
            int networkId = manager.addNetwork( conf );


            // Find the added network among the configured networks, by the id that addNetwork
            // returned, since older entries may hold the same SSID.
            List<WifiConfiguration> list = manager.getConfiguredNetworks();
            boolean bFound = false;
            for( int i = 0; ( list != null ) && ( i < list.size() ); i++ )
            {
               if( ( list.get(i).SSID != null ) &&
                   ( list.get(i).SSID.equals( "\"" + SSID + "\"" ) ) &&
                   ( list.get(i).networkId == networkId ) )
               {
                  // Connect to network
                  manager.disconnect();
                  // Passing true disables the other saved networks, so the device joins only this
                  // one.
                  manager.enableNetwork( list.get( i ).networkId, true );
                  // Persists the enabled state before reconnect() is issued.
                  manager.saveConfiguration();   
                  manager.reconnect(); 
                  bFound = true;                  
                  break;
               }
            }

            if( !bFound )
            {
               Log.i( TAG, "Cannot find matching wifi network: " + SSID );
               return( false );
            }

            // Wait for connection
            WifiInfo wifiInfo = manager.getConnectionInfo();
            count = 0;
            // An IP address of 0 means none has been assigned yet. This allows up to 20 one-second
            // waits.
            while( ( wifiInfo == null ) || ( wifiInfo.getIpAddress() == 0 ) )
            {
               count++;
               if( count > 20 )
               {
                  //maxing out.
                  Log.i( TAG, "Cannot connect to network" );
                  return( false );
               }
               Log.i( TAG, "Waiting for network connection" );
               Thread.sleep( 1000 );
               wifiInfo = manager.getConnectionInfo();
            }

   
            // Wait for two seconds
            Thread.sleep( 2000 );
            return( true );
         }

         // Unable to get a context to the WIFI manager
         Log.i( TAG, "Unable to get context to WifiManager" );
         return( false );
      } catch( Exception e ) {
         // Any exception, including an interrupt during a sleep, reports failure through the final
         // return.
         Log.i( TAG, "Unable to connect to WiFi" + e );
      }
      return( false );
   }
}

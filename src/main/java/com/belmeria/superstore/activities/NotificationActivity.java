/*
 * Lists the notifications for the store series saved in preferences, read once from Firebase. It
 * marks each as read by writing it back with read_status "Y". The list is reversed, so the
 * snapshot's last children show first. Every opening also pushes a viewed record under the
 * retailer id. It relies on BaseActivity for prefs and for the notificationItem menu entry.
 */
package com.belmeria.superstore.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.NotificationAdapter;
import unnamed.NotificationItem;
import unnamed.OrderViewStatus;
import unnamed.PreferenceStore;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class NotificationActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView notificationList;
    private NotificationAdapter adapter;
    private List<NotificationItem> notifications = new ArrayList<>();
    private long retailerId;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.notification_activity );

        // Defaults to 0 when no retailer id is saved, so the viewed record is then stored under
        // "0".
        retailerId = prefs.getLong( "RETAILER_ID", 0 );

        initViews();
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // The adapter must exist before the Firebase callback below calls notifyDataSetChanged on
        // it.
        setupRecyclerView();

        DatabaseReference notificationsReference = SuperStoreAplication.getInstance().getNotificationsReference();
        DatabaseReference notificationViewedReference = SuperStoreAplication.getInstance().getNotificationViewedReference();
        String storeSeries = PreferenceStore.get( "STORE_SERIES", "S" );
        // Notifications are grouped by store series; a missing STORE_SERIES falls back to "S".
        DatabaseReference section = notificationsReference.child( storeSeries );

        section.addListenerForSingleValueEvent( new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshot ) {
                for ( DataSnapshot data : snapshot.getChildren() ) {
                    String key = data.getKey();
                    NotificationItem notice = data.getValue( NotificationItem.class );
                    String imageFolder = notice.getImage_folder();
                    notifications.add( notice );

                    // Each notification is written back at its own key, so opening the screen
                    // marks every one in the series as read.
                    notice.setRead_status( "Y" );
                    section.child( key ).setValue( notice );
                }
                // Reversed once after all children are added, so the whole list flips rather than
                // each batch.
                Collections.reverse( notifications );
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled( DatabaseError error ) {
                Toast.makeText( NotificationActivity.this, "Could not load notifications", Toast.LENGTH_SHORT ).show();
            }
        } );

        OrderViewStatus status = new OrderViewStatus();
        status.setRetailer_id( String.valueOf( retailerId ) );
        // Stores Date.toString text, not epoch millis.
        status.setTime_stamp( String.valueOf( new Date() ) );
        status.setViewed_flag( "Y" );
        // push() adds a new child each time, so every opening leaves its own record rather than
        // overwriting the last.
        notificationViewedReference.child( String.valueOf( retailerId ) ).push().setValue( status );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        super.onCreateOptionsMenu( menu );
        // Hides the notification entry, since this screen is already the notification list.
        notificationItem.setVisible( false );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // Returns true for every item, so each selection counts as handled.
        // Up goes back, not to a new home screen as BaseActivity's handler does.
        if ( item.getItemId() != android.R.id.home ) super.onOptionsItemSelected( item );
        if ( item.getItemId() == android.R.id.home ) onBackPressed();
        return true;
    }

    public void setupRecyclerView() {

        adapter = new NotificationAdapter( NotificationActivity.this, notifications );

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager( this );
        notificationList.setLayoutManager( layoutManager );
        notificationList.setItemAnimator( new DefaultItemAnimator() );
        notificationList.setHasFixedSize( true );
        notificationList.setAdapter( adapter );
    }

    public void initViews() {

        toolbar = findViewById( R.id.toolbar );
        toolbar.setTitle( R.string.notification );
        toolbar.setNavigationIcon( R.drawable.back );
        // Both views must be found before onCreate sets the action bar and the list, which
        // dereference them.
        notificationList = findViewById( R.id.notifRv );
    }
}

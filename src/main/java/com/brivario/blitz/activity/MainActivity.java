/*
 * Main screen: sets up the image loader, the navigation drawer and its toggle, then picks the
 * first fragment from the launching intent's action and decides whether to show the changelog.
 * Drawer taps arrive through DrawerItemClickListener and call selectItem, which swaps the fragment
 * in main_fragment, checks the row and closes the drawer; the row order built in onCreate must
 * match selectItem's cases. The changelog check keeps state in the PREFERENCES and VERSION
 * preference files. Its dialog listeners write back through the package-private versionPrefs and
 * versionCode fields, so those fields are set before a dialog is shown.
 */
package com.brivario.blitz.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.brivario.blitz.R;
import com.brivario.blitz.adapter.DrawerAdapter;
import com.brivario.blitz.fragment.AboutFragment;
import com.brivario.blitz.fragment.LauncherPickerFragment;
import com.brivario.blitz.fragment.OtherProductsFragment;
import com.brivario.blitz.fragment.SettingsFragment;
import com.brivario.blitz.fragment.SocialFragment;
import com.brivario.blitz.fragment.WallpaperFragment;
import com.dialog.custom.CustomAlertBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MainActivity extends ActionBarActivity {

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Static, so these values last for the process rather than one activity instance; onCreate
     * sets one for icon-pick starts and resets both on a normal start.
     */
    public static boolean launchedFromIconPicker = false;
    public static boolean launchedForPick = false;

    /**
     * Installed version code read in showChangelogIfUpdated; VersionDialogListener saves it when
     * the update dialog is closed.
     */
    int versionCode;

    boolean firstRun;

    /**
     * The VERSION preferences, which keep the last seen version under version_numb; both dialog
     * listeners write to them.
     */
    SharedPreferences versionPrefs;

    /**
     * Set by FirstRunDialogListener when it stores the version.
     */
    SharedPreferences.Editor versionEditor;

    ImageLoaderConfiguration imageLoaderConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Three loader threads at priority 4 take image tasks first in, first out; the loader
        // singleton is set up here before any fragment that could request images is added.
        imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(this).threadPoolSize(3).threadPriority(4)
                .tasksProcessingOrder(QueueProcessingType.FIFO).build();
        ImageLoader.getInstance().init(imageLoaderConfiguration);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        // The array index is the drawer position passed to selectItem, so filling 3 and 4 last
        // does not change the order: 3 is Wallpaper and 4 is Settings, matching selectItem's
        // cases.
        DrawerItem[] items = new DrawerItem[7];
        items[0] = new DrawerItem(R.drawable.drawer_apply, "Apply");
        items[1] = new DrawerItem(R.drawable.drawer_icons, "Icons");
        items[2] = new DrawerItem(R.drawable.drawer_pro, "Other Works");
        items[5] = new DrawerItem(R.drawable.drawer_social, "Contact Info");
        items[6] = new DrawerItem(R.drawable.drawer_about, "About");

        items[3] = new DrawerItem(R.drawable.drawer_wallpaper, "Wallpaper");
        items[4] = new DrawerItem(R.drawable.drawer_settings, "Settings");


        drawerList.setAdapter(
                new DrawerAdapter(this, R.layout.drawer_list_items, items));


        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));


        drawerToggle = new DrawerToggle(this, this, drawerLayout,
                R.drawable.ic_drawers,
                R.string.drawer_open,
                R.string.drawer_close);
        // As the drawer listener, the toggle learns of each open and close and can keep its home
        // indicator current.
        drawerLayout.setDrawerListener(drawerToggle);


        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar));
        // Enabling home and home-as-up sends home button clicks to onOptionsItemSelected, where
        // the toggle opens or closes the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Launchers asking for an icon, and pick requests, open the icons page
        try {
            // A start intent with no action matches none of these and counts as a normal start.
            if ("org.adw.launcher.icons.ACTION_PICK_ICON".equals(getIntent().getAction()) ||
                    "com.phonemetra.turbo.launcher.icons.ACTION_PICK_ICON".equals(getIntent().getAction()) ||
                    "com.novalauncher.THEME".equals(getIntent().getAction())) {
                launchedFromIconPicker = true;
                // selectItem checks the Icons row and closes the drawer; the transaction after it
                // puts a fresh IconPagerFragment in main_fragment.
                selectItem(1);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, new IconPagerFragment())
                        .commit();
            }
            else if ("android.intent.action.PICK".equals(getIntent().getAction()) ||
                    "android.intent.action.GET_CONTENT".equals(getIntent().getAction())) {
                // Plain pick and get-content requests also open the icons page, but set only
                // launchedForPick.
                launchedForPick = true;
                selectItem(1);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, new IconPagerFragment())
                        .commit();
            }
            else {
                // A normal start clears both flags, because static values from an earlier launch
                // in the same process would otherwise stay set.
                launchedForPick = false;
                launchedFromIconPicker = false;
                selectItem(0);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, new LauncherPickerFragment())
                        .commit();
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Runs on every onCreate; the stored firstrun flag and version number decide whether a
        // dialog appears.
        showChangelogIfUpdated();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Passes the new configuration to the toggle so its home indicator follows it.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Syncing after onCreate and state restore makes the home indicator match whether the
        // drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // The toggle gets the item first and returns true for the home button, so the cases below
        // only see menu entries.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {

            case R.id.menu_changelog:
                new CustomAlertBuilder(MainActivity.this).setTitleText(getResources().getString(R.string.menu_changelog))
                        .setMessageText(getResources().getString(R.string.changelog))
                        .setNeutralButton(getResources().getString(R.string.close),
                                null).show();
                return true;

            case R.id.menu_ratereview:
                // Opens the app's store page built from its own package name; startActivity throws
                // ActivityNotFoundException if no app handles the view intent.
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(rateIntent);

                return true;


            case R.id.menu_license:
                com.a.a.a.a(getSupportFragmentManager());
                return true;


            case R.id.menu_reportbugs:

                // Collects screen size, device names, Android release and app version for the mail
                // body.
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int screenHeight = displaymetrics.heightPixels;
                int screenWidth = displaymetrics.widthPixels;
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String product = Build.PRODUCT;
                String androidVersionName = Build.VERSION.RELEASE;
                // Stays null if the lookup fails, so the body then reads "App Version : null".
                String versionName = null;
                try {
                    versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The message/rfc822 type targets apps that send mail.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {
                        "support@mail.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Report Bugs");

                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Manufacturer : " + manufacturer + "\nModel : " + model + "\nProduct : " + product +
                        "\nScreen Resolution : " + screenWidth + " x " + screenHeight + " pixels\nAndroid Version : " + androidVersionName + "\nApp Version : " + versionName + "\n\n");
                // The chooser asks the user to pick a mail app each time instead of using a saved
                // default.
                startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.email_client)));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each position matches the drawer row at the same index in onCreate; a position outside 0 to
     * 6 changes no fragment but still checks that row and closes the drawer.
     */
    void selectItem(int position) {
        switch (position) {

            case 0:
                // replace drops whatever fragment is in main_fragment, and nothing goes on the
                // back stack, so Back does not return to the earlier page.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, new LauncherPickerFragment())
                        .commit();
                break;

            case 1:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, new IconPagerFragment())
                        .commit();
                break;

            case 2:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, new OtherProductsFragment())
                        .commit();
                break;

            case 3:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, new WallpaperFragment())
                        .commit();
                break;

            case 4:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, new SettingsFragment())
                        .commit();
                break;

            case 5:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, new SocialFragment())
                        .commit();
                break;

            case 6:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_fragment, new AboutFragment())
                        .commit();
                break;

        }

        // Checking the row keeps the drawer highlight in step with the fragment even when the
        // change comes from code, as in onCreate.
        drawerList.setItemChecked(position, true);
        drawerLayout.closeDrawer(drawerList);

    }

    // Shows the changelog on first run, or when the installed version is newer than the stored one
    public void showChangelogIfUpdated() {

        // Set before either branch because FirstRunDialogListener writes through this field when
        // its dialog is closed.
        versionPrefs = getSharedPreferences("VERSION", MODE_PRIVATE);

        // firstrun defaults to true when absent, so a fresh install takes the first-run branch.
        firstRun = getSharedPreferences("PREFERENCES", MODE_PRIVATE).getBoolean("firstrun", true);

        if (firstRun) {
            // With cancelable off, the dialog is closed through its button, whose listener records
            // that the first run is over.
            new CustomAlertBuilder(this)
                    .setTitleText(getResources().getString(R.string.menu_changelog))
                    .setMessageText(getResources().getString(R.string.changelog))
                    .setCancelable(false)
                    .setNeutralButton(getResources().getString(R.string.close), new FirstRunDialogListener(this))
                    .show();
        }
        else {

            // Reset to 0 so a failed lookup leaves 0, which still counts as newer than the default
            // of -1.
            versionCode = 0;
            try {
                versionCode = getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionCode;
            } catch (final PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            versionPrefs = getSharedPreferences("VERSION", MODE_PRIVATE);
            // The default is -1 when no version was stored, so any readable version code shows the
            // dialog; e.g. installed 12 against stored 11 shows it, and once VersionDialogListener
            // saves 12, the next start compares 12 > 12 and skips it.
            final int version = versionPrefs.getInt("version_numb", -1);
            if (versionCode > version) {

                new CustomAlertBuilder(this)
                        .setTitleText(getResources().getString(R.string.menu_changelog))
                        .setMessageText(getResources().getString(R.string.changelog))
                        .setCancelable(false)
                        .setNeutralButton(getResources().getString(R.string.close),
                                new VersionDialogListener(this)).show();
            }
        }
    }

}

/*
 * Runs a recipe app's main screen, which swaps between a home layout of recipe buttons and a
 * content layout whose container holds one fragment at a time. Current_Layout records which layout
 * is showing and is saved so that a recreated activity inflates the same one. Most menu items
 * empty the fragment back stack and then add a single fragment. The comment and news items first
 * run myASyncTask, which posts to an address service through readURL off the main thread and, when
 * the reply reports success, stores the returned address and opens a fragment that receives it.
 * Back navigation rebuilds the home layout once the stack is empty, and otherwise re-adds a
 * product detail fragment from its own fields.
 */
package net.quavelin.takmakaron;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import net.quavelin.takmakaron.language.LanguageDialogFragment;
import net.quavelin.takmakaron.language.TakSharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class TakMainActivity extends ActionBarActivity {
/**
 * Typeface for the home label, loaded in onCreate only when the stored language is "fa"; for any
 * other language it keeps whatever value it already had.
 */
Typeface BJadid;
/**
 * Shared click handler for the home buttons, rebuilt by SetupOnClickListener. Each time the home
 * layout is inflated it must be attached to the new buttons again.
 */
View.OnClickListener onclickListener;
/**
 * Set to 6 when the home layout is shown and to 1 to 5 by the menu items; this class only writes
 * it.
 */
int Current_Page = 6;
/**
 * 0 means the home layout is showing and 1 means the content layout is showing. It is kept in the
 * saved-instance bundle under Current_Layout_Tag.
 */
int Current_Layout = 0;
/**
 * Key name for AboutURL; this class does not use it with any bundle.
 */
static final String AboutURL_Tag = "AboutURL";
static final String Current_Layout_Tag = "Current_Layout";
/**
 * Written by onPostExecute: first the returned address on success, then the raw response text in
 * every case.
 */
public String AboutURL = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh start always opens on the home layout; after recreation the saved value decides
        // which layout to show.
        if (savedInstanceState == null){
            Current_Layout = 0;
        }
        else{
            Current_Layout = savedInstanceState.getInt(Current_Layout_Tag);
        }

        // Only the home layout has the label and buttons, so they are looked up and wired only in
        // this branch. The content layout starts with an empty container.
        if (Current_Layout == 0) {
            setContentView(R.layout.tak_main_activity);

            // Must run before the buttons are wired, because setOnClickListener is given the
            // current value of onclickListener, which is still null on a fresh instance.
            SetupOnClickListener();

            TakSharedPreferences tsp = new TakSharedPreferences(this);
            // The preference is compared by value, so a language other than "fa" or "en" takes
            // neither branch.
            if (tsp.getLanguage().equals("fa")) {
                BJadid = Typeface.createFromAsset(getAssets(), "fonts/BJADIDBD.TTF");
            } else if (tsp.getLanguage().equals("en")) {
            }

            TextView Home_Page_Label = (TextView) findViewById(R.id.Home_Page_Label);
            Home_Page_Label.setTypeface(BJadid);

            Button Long_lines_btn = (Button) findViewById(R.id.Long_lines_btn);
            Long_lines_btn.setOnClickListener(onclickListener);

            Button Short_lines_btn = (Button) findViewById(R.id.Short_lines_btn);
            Short_lines_btn.setOnClickListener(onclickListener);

            Button Lazania_btn = (Button) findViewById(R.id.Lazania_btn);
            Lazania_btn.setOnClickListener(onclickListener);

            Button Other_recipe_btn = (Button) findViewById(R.id.Other_recipe_btn);
            Other_recipe_btn.setOnClickListener(onclickListener);
        } else {
            setContentView(R.layout.tak_content_activity);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        //Save the layout
        savedInstanceState.putInt(Current_Layout_Tag, Current_Layout);

        // call superclass to save any view hierarchy
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate has already inflated a layout from the same bundle, so this only
        // keeps the field in step and inflates nothing.
        super.onRestoreInstanceState(savedInstanceState);

        // Restore layout
        Current_Layout = savedInstanceState.getInt(Current_Layout_Tag);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume(){
        super.onResume();

        // Builds a new listener object. The buttons keep the one set in onCreate, so this only
        // changes the field that later wiring will use.
        if (Current_Layout == 0) {
            SetupOnClickListener();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tak_main_menu, menu);
        return true;
    }

    /**
     * Returns true as soon as any network the system reports is in the CONNECTED state, and false
     * when the service or its list is unavailable or nothing is connected.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            // Each entry is checked in turn and the loop returns at the first connected one, so
            // the position of an entry does not change the result.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }

        }
        return false;
    }

    /**
     * Left empty on purpose, so results from started activities are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
    }
    /**
     * Handles the menu through one nested chain of id checks. Every branch except language and
     * recipe switches to the content layout, sets Current_Layout to 1 and returns true. Only the
     * innermost branch passes the item on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        boolean mRet = false;

        // Shows the language picker as a dialog over the current screen, with no change of layout
        // or back stack.
        if (id == R.id.action_language) {
            new LanguageDialogFragment().show(getSupportFragmentManager(), "language");
            return true;
        }

        // The content layout is shown even when there is no connection, so offline the user sees
        // an empty container instead of the home screen.
        if (id == R.id.action_comments) {
            Current_Layout = 1;
            Current_Page = 1;
            setContentView(R.layout.tak_content_activity);

            if (isConnectingToInternet()) {
                // Inflates the same layout a second time, replacing the views that were just
                // created.
                setContentView(R.layout.tak_content_activity);
                // Comment
                //Get Comment URL
                {
                    // Pops entries one at a time and reads the count again after each pop, until
                    // the stack is empty. The fragment added later is then the only entry, so a
                    // single back press returns home.
                    int Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                    while (Stack_Size > 0) {
                        getSupportFragmentManager().popBackStackImmediate();
                        Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                    }

                    // The tag "comment" is sent to the service, and onPostExecute uses it to
                    // decide to open CommentFragment with the returned address.
                    myAsyncParams params = new myAsyncParams("comment");
                    new myASyncTask().execute(params);
                }
            }

            mRet = true;
        }
        else{
            // Same steps as the comment item, with tag "news", so on success onPostExecute opens
            // AdsFragment instead.
            if (id == R.id.action_ads) {
                Current_Layout = 1;
                Current_Page = 1;
                setContentView(R.layout.tak_content_activity);
                if (isConnectingToInternet()) {
                    setContentView(R.layout.tak_content_activity);
                    // Ads
                    {
                        int Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                        while (Stack_Size > 0) {
                            getSupportFragmentManager().popBackStackImmediate();
                            Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                        }

                        myAsyncParams params = new myAsyncParams("news");
                        new myASyncTask().execute(params);
                    }
                }
                mRet = true;
            }
            else{
                    // Needs no network. The stack is cleared and AboutUsFragment goes into
                    // R.id.container as the only back-stack entry.
                    if (id == R.id.action_about_us) {
                        Current_Layout = 1;
                        Current_Page = 1;
                        setContentView(R.layout.tak_content_activity);

                        // About US
                        AboutUsFragment fragment = new AboutUsFragment();

                        // Each menu target starts from an empty stack, so a later back press goes
                        // straight to the home layout rather than through earlier screens.
                        int Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                        while (Stack_Size > 0) {
                            getSupportFragmentManager().popBackStackImmediate();
                            Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                        }
                        // addToBackStack makes this fragment the one entry that onBackPressed pops
                        // before returning to the home layout.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, fragment)
                                .addToBackStack(null)
                                .commit();

                        mRet = true;
                    } else {
                        // Same pattern as about-us, with Current_Page 2 and TrophyFragment.
                        if (id == R.id.action_trophy) {
                            Current_Page = 2;
                            Current_Layout = 1;
                            setContentView(R.layout.tak_content_activity);

                            // Trophy
                            TrophyFragment fragment = new TrophyFragment();

                            int Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                            while (Stack_Size > 0) {
                                getSupportFragmentManager().popBackStackImmediate();
                                Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                            }
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.container, fragment)
                                    .addToBackStack(null)
                                    .commit();

                            mRet = true;
                        } else {
                            // Same pattern, with Current_Page 3 and MyFavoriteFragment.
                            if (id == R.id.action_my_favorites) {
                                Current_Page = 3;
                                Current_Layout = 1;
                                setContentView(R.layout.tak_content_activity);

                                // My Favorites
                                MyFavoriteFragment fragment = new MyFavoriteFragment();

                                int Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                                while (Stack_Size > 0) {
                                    getSupportFragmentManager().popBackStackImmediate();
                                    Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                                }
                                getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.container, fragment)
                                        .addToBackStack(null)
                                        .commit();

                                mRet = true;
                            } else {
                                // Same pattern, with Current_Page 4 and ShoppingListFragment.
                                if (id == R.id.action_shopping_list) {
                                    Current_Page = 4;
                                    Current_Layout = 1;
                                    setContentView(R.layout.tak_content_activity);

                                    // Shopping List
                                    ShoppingListFragment fragment = new ShoppingListFragment();

                                    int Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                                    while (Stack_Size > 0) {
                                        getSupportFragmentManager().popBackStackImmediate();
                                        Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                                    }
                                    getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.container, fragment)
                                            .addToBackStack(null)
                                            .commit();

                                    mRet = true;
                                } else {
                                    // Same pattern, with Current_Page 5 and CategoryFragment.
                                    if (id == R.id.action_category) {
                                        Current_Page = 5;
                                        Current_Layout = 1;
                                        setContentView(R.layout.tak_content_activity);

                                        // Category
                                        CategoryFragment fragment = new CategoryFragment();

                                        int Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                                        while (Stack_Size > 0) {
                                            getSupportFragmentManager().popBackStackImmediate();
                                            Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                                        }
                                        getSupportFragmentManager().beginTransaction()
                                                .replace(R.id.container, fragment)
                                                .addToBackStack(null)
                                                .commit();

                                        mRet = true;
                                    } else {
                                        // Returns to the home layout. The stack is emptied first,
                                        // so onBackPressed will later find a count of 0 and finish
                                        // the activity.
                                        if (id == R.id.action_recipe) {
                                            Current_Layout = 0;
                                            // Go and pop all fragments
                                            int Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                                            while (Stack_Size > 0) {
                                                getSupportFragmentManager().popBackStackImmediate();
                                                Stack_Size = getSupportFragmentManager().getBackStackEntryCount();
                                            }

                                            Current_Page = 6;
                                            setContentView(R.layout.tak_main_activity);
                                            // Makes a fresh listener before wiring, because the
                                            // buttons created by this setContentView have no
                                            // listener yet.
                                            SetupOnClickListener();

                                            // Loads the font asset on every return home, whatever
                                            // language is stored, unlike onCreate, which loads it
                                            // only for "fa".
                                            Typeface BJadid_Local = Typeface.createFromAsset(getAssets(), "fonts/BJADIDBD.TTF");

                                            TextView Home_Page_Label = (TextView) findViewById(R.id.Home_Page_Label);
                                            Home_Page_Label.setTypeface(BJadid_Local);

                                            Button Long_lines_btn = (Button) findViewById(R.id.Long_lines_btn);
                                            Long_lines_btn.setOnClickListener(onclickListener);

                                            Button Short_lines_btn = (Button) findViewById(R.id.Short_lines_btn);
                                            Short_lines_btn.setOnClickListener(onclickListener);

                                            Button Lazania_btn = (Button) findViewById(R.id.Lazania_btn);
                                            Lazania_btn.setOnClickListener(onclickListener);

                                            Button Other_recipe_btn = (Button) findViewById(R.id.Other_recipe_btn);
                                            Other_recipe_btn.setOnClickListener(onclickListener);
                                        }
                                        // Any id not matched above, and action_recipe as well,
                                        // reaches this call, so the returned value comes from the
                                        // superclass.
                                        mRet = super.onOptionsItemSelected(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        return mRet;
    }

    /**
     * Shows the recipes for one category in the content layout. The current back stack is kept, so
     * back returns through earlier entries.
     */
    private void ShowCategory(Integer Category_Id){
        Current_Layout = 1;
        setContentView(R.layout.tak_content_activity);

        // Recipes
        RecipesFragment fragment = new RecipesFragment();

        // RecipesFragment gets the category id together with Product_Id set to -1.
        Bundle bundle = new Bundle();
        bundle.putInt("Category_Id", Category_Id);
        bundle.putInt("Product_Id", -1);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
    /**
     * Maps home button ids to category ids: Long_lines_btn gives 1, Short_lines_btn gives 3 and
     * Lazania_btn gives 4. Any other view, Other_recipe_btn included, keeps the starting value of
     * 0.
     */
    private void SetupOnClickListener(){
        onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                Integer Category_Id = 0;
                if (id == R.id.Long_lines_btn) {
                    Category_Id = 1;
                } else {
                    if (id == R.id.Short_lines_btn) {
                        Category_Id = 3;
                    } else {
                        if (id == R.id.Lazania_btn) {
                            Category_Id = 4;
                        } else {
                        }
                    }
                }
                // Runs for every click the listener receives, so each button opens a recipes list,
                // with category 0 when no id matched.
                ShowCategory(Category_Id);
            }
        };
    }
    /**
     * Leaving from an empty stack closes the activity. Otherwise one entry is popped and the
     * screen is rebuilt to match what is left.
     */
    @Override
    public void onBackPressed() {
        // The content layout with no fragments counts as the root, so back closes the activity
        // here without showing the home layout first.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0){
            finish();
        }
        else {
            super.onBackPressed();
            // After the pop the count is read again. At 0 the container is empty, so the home
            // layout is inflated and wired exactly as in the action_recipe branch.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                setContentView(R.layout.tak_main_activity);
                Current_Layout = 0;

                SetupOnClickListener();

                Typeface BJadid_Local = Typeface.createFromAsset(getAssets(), "fonts/BJADIDBD.TTF");

                TextView Home_Page_Label = (TextView) findViewById(R.id.Home_Page_Label);
                Home_Page_Label.setTypeface(BJadid_Local);

                Button Long_lines_btn = (Button) findViewById(R.id.Long_lines_btn);
                Long_lines_btn.setOnClickListener(onclickListener);

                Button Short_lines_btn = (Button) findViewById(R.id.Short_lines_btn);
                Short_lines_btn.setOnClickListener(onclickListener);

                Button Lazania_btn = (Button) findViewById(R.id.Lazania_btn);
                Lazania_btn.setOnClickListener(onclickListener);

                Button Other_recipe_btn = (Button) findViewById(R.id.Other_recipe_btn);
                Other_recipe_btn.setOnClickListener(onclickListener);
            } else {
                // Picks the fragment whose list position equals count minus 1. For example, with
                // three entries left it takes the item at index 2.
                Current_Layout = 1;
                // This relies on the fragment list and the back-stack count lining up; if the
                // index is past the end of the list, get throws.
                Fragment myFragment = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getBackStackEntryCount() - 1);
                if (myFragment instanceof ProductDetailFragment) {
                    // Recreate the product detail fragment with its current data
                    int Category_Id = ((ProductDetailFragment) myFragment).Category_Id;
                    int Product_Id = ((ProductDetailFragment) myFragment).Product_Id;
                    String Product_Name = ((ProductDetailFragment) myFragment).Product_Name;
                    String Product_Name_en = ((ProductDetailFragment) myFragment).Product_Name_en;
                    byte[] Product_Image = ((ProductDetailFragment) myFragment).Product_Image;

                    // popBackStack is asynchronous, so this pop and the replace below are carried
                    // out together on the next pass. The net effect is a new ProductDetailFragment
                    // built from the old one's fields.
                    getSupportFragmentManager().popBackStack();
                    ProductDetailFragment frag = new ProductDetailFragment();

                    Bundle bundle = new Bundle();
                    bundle.putInt("Category_Id", Category_Id);
                    bundle.putInt("Product_Id", Product_Id);
                    bundle.putString("Product_Name", Product_Name);
                    bundle.putString("Product_Name_en", Product_Name_en);
                    bundle.putByteArray("Product_Image", Product_Image);
                    frag.setArguments(bundle);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction()
                            .replace(R.id.container, frag)
                            .addToBackStack(null)
                            .commit();
                }
            }
        }
    }

    /**
     * Posts a form-encoded request to the address service and returns the whole reply, with each
     * line ending in "\n", or "" if an exception is caught.
     */
    public String readURL(String tagName){
        // Send data
        String responseString = "";
        try
        {
            String app_name = "takmakaron";
            String app_version = "1.0.0.0";
            String data = URLEncoder.encode("app_name", "UTF-8") + "=" + URLEncoder.encode(app_name, "UTF-8");
            data += "&" + URLEncoder.encode("version", "UTF-8") + "=" + URLEncoder.encode(app_version, "UTF-8");
            data += "&" + URLEncoder.encode("tag", "UTF-8") + "=" + URLEncoder.encode(tagName, "UTF-8");
            // Defined URL  where to send data
            // The address service is a setting, so that runs here can point it at a local one.
            URL url = new URL(getSharedPreferences("Takmakaron", MODE_PRIVATE).getString("Address_Service_URL", "http://update.example/IP_Service/services/address_list.php"));

            // Send POST data request

            URLConnection conn = url.openConnection();
            // setDoOutput turns the request into a POST with a body. The writer is closed before
            // the response is read, so the whole body is sent first.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            wr.close();

            // Get the server response

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;

            // Read Server Response
            while((line = reader.readLine()) != null)
            {
                // Append server response in string
                sb.append(line + "\n");
            }
            reader.close();


            // Assigned only after all lines are read, so a failure partway through returns ""
            // rather than part of the reply.
            responseString = sb.toString();
        }
        catch(MalformedURLException e){
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        // When the URL is malformed the exception is swallowed without a log, and the caller gets
        // the same "" as on an I/O error.
        return responseString;
    }

    /**
     * Holds the service tag for one myASyncTask run; only the first params element is read.
     */
    private static class myAsyncParams{
        String tagName;
        myAsyncParams (String _tagName){
            tagName = _tagName;
        }
    }
    /**
     * Runs readURL on a background thread, then acts on the reply on the main thread. Its Double
     * result is always null and its progress type is never published.
     */
    private class myASyncTask extends AsyncTask<myAsyncParams, Integer, Double> {
        private JSONObject j;
        private String Result = "";
        private String URL_Addr = "";
        private String tagName = "";

        @Override
        protected Double doInBackground(myAsyncParams... params){
            tagName = params[0].tagName;
            // Network work happens here because this method runs off the main thread. Result is
            // kept in a field for onPostExecute.
            Result = readURL(tagName);

            return null;
        }
        @Override
        protected void onPostExecute(Double result){
            super.onPostExecute(result);

            // An empty or non-JSON reply, which is the failure case of readURL, throws
            // JSONException here. The exception is only printed, and no fragment is shown.
            try {
                j = new JSONObject(Result);

                // getInt throws JSONException when "status" is missing, so that case ends in the
                // catch as well. Any value other than 1 skips the whole block.
                if (j.getInt("status") == 1){
                    URL_Addr = j.getString("address");
                    // The returned address is saved under "About_URL". commit writes it to storage
                    // synchronously on the main thread.
                    SharedPreferences editor = getSharedPreferences("Takmakaron", MODE_PRIVATE);
                    editor.edit().putString("About_URL", URL_Addr).commit();

                    // A screen that is already gone gets no page; one that is only stopped shows it
                    // when it comes back.
                    if (tagName.equals("comment") && !getSupportFragmentManager().isDestroyed()){

                        CommentFragment fragment = new CommentFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("Comment_URL", URL_Addr);
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        fragmentManager.beginTransaction()
                                .replace(R.id.container, fragment)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }
                    // Same as the comment case, but the address goes to AdsFragment under
                    // "Ads_URL". A single task carries only one tag, so at most one of these two
                    // blocks runs.
                    if (tagName.equals("news") && !getSupportFragmentManager().isDestroyed()){
                        AdsFragment fragment = new AdsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("Ads_URL", URL_Addr);
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        fragmentManager.beginTransaction()
                                .replace(R.id.container, fragment)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }
                    AboutURL = URL_Addr;
                }

            } catch (JSONException jex){
                jex.printStackTrace ();
            }
            // Runs after the try, so AboutURL ends up as the raw response text whether parsing
            // succeeded or failed.
            AboutURL = Result;
            Log.d("TakMainActivity", "Category = " );
        }
        /**
         * Only forwards to the superclass, since the task never calls publishProgress.
         */
        @Override
        protected void onProgressUpdate (Integer...progress){
            super.onProgressUpdate(progress);
        }
    }
}

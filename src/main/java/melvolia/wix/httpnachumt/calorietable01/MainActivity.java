/*
 * Browses a bundled food nutrition database in English or Russian, as one portrait activity.
 * onCreate picks the language (a saved choice, otherwise the device locale), prepares and opens
 * the database through DatabaseHelper, and reads the starting screen from the intent. From then on
 * every screen change sets a few shared fields and calls runScreen: typeScreen (0 groups, 1 all
 * foods, 2 foods of one group), sortType from the event methods, filtr (0 every row, 1 only rows
 * marked in toMyFood) and groupNumber. runScreen builds a cursor adapter and wires the search box
 * and list taps. A food tap opens a detail panel through runUpdate, whose userCursor row the add
 * and delete handlers then rewrite; onPause stores the language.
 */
package melvolia.wix.httpnachumt.calorietable01;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {
    /**
     * Ad identifier passed to MobileAds.initialize in onCreate; the banner itself takes its unit
     * from the layout's AdView, not from this constant.
     */
    private static final String AD_UNIT = "ca-app-pub-0000000000000000~0000000000";
    private static final String INTESTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = "MainActivity";

    /**
     * Group key read from column 1 of the tapped group row in runSelectScreen. The group-screen
     * queries compare it with Food_Group or FoodGroup, and printCountAll parses it as a 1-based
     * index. The my-food paths set it to "".
     */
    public String groupNumber;

    TextView allCount, selectGroup, calCal, nameMove, calMove,
            btn1V, btn2V, btn3V, btnEnV, btnRuV, btnDeleteMyFood, btnMoveToMyFood, btnMoveCancel;
    TextView nnBelki, vvBelki, nnGiri, vvGiri, nnUgl, vvUgl;

    ImageView cleaSearch, hName, hCal, bgrMove, bgrLeng, zagolovokV, limClear, limOk;
    CheckBox chk1, chk2, chk3, chk4, chk5, chk6, chk7;

    /**
     * idLine0 is the _id of the tapped group row, used by runSelectScreen. idLine is the _id of
     * the tapped food row, used by runUpdate and by the add and delete updates as the WHERE key.
     */
    public long idLine0, idLine;
    EditText userFilter;
    ListView userList;
    /**
     * Holds one open row: the chosen group in runSelectScreen, or the food shown in the detail
     * panel. Each method closes it before it reassigns it, and the add and delete handlers read
     * column names from it, so a food must have been opened first.
     */
    Cursor userCursor;
    /**
     * Upper bounds for saturated fat, sugar and sodium in the English list queries. In Java the
     * float 9999999 prints as "9999999.0", so the SQL reads e.g. "SaturatedFats <= 9999999.0". In
     * effect every row with non-null values passes, while a NULL in any of the three columns fails
     * the comparison and drops the row.
     */
    float limitFat = 9999999, limitSugar = 9999999, limitSodium = 9999999;

    /**
     * Chooses the ORDER BY in runScreen: 1 name ASC, 2 Calories ASC, 3 Calories DESC, 4 name DESC.
     * Only event1 to event5 change it.
     */
    int sortType = 1;
    /**
     * typeScreen is 0 for groups, 1 for all foods, 2 for one group. filtr is 0 for every row and 1
     * for rows with toMyFood 1. currentEvent records which event method ran last so header taps
     * can step to the next state. countAll and countFiltr feed the two print methods. chanchFiltr
     * is the value written to toMyFood.
     */
    int countAll, countFiltr, chanchFiltr, typeScreen, filtr, currentEvent, flagMyFood;
    /**
     * Never assigned, so each holds the char zero; used as int defaults for intent extras they
     * make a missing extra read as 0.
     */
    char pFiltrC, pFlagMyFoodC, pIdLine, pTypeScreenC;

    /**
     * 1 means Russian and 0 English. 5 marks "no choice yet", and onCreate replaces it before
     * anything else reads len.
     */
    int len = 5;
    String name, leng, nameG, point;
    /**
     * Group names in table row order, so grArray[k] is the name of the (k+1)-th row. The fill loop
     * in runScreen has no bound check, so the groups tables must have at most 21 rows.
     */
    public String[] grArray = new String[21];

    /**
     * Target views for the Russian list rows. from[i] in runScreen binds to toRu[i], so the order
     * here must match the column order 1, 3, 4, 5, 6 built there.
     */
    int[] toRu = {R.id.nameTextRu, R.id.calTextRu, R.id.valBelkiRu, R.id.valGiriRu, R.id.valUglevodiRu};
    /**
     * Target views for the English list rows, paired by position with allFood columns 1, 3, 10, 7
     * and 21 as built in runScreen.
     */
    int[] to = {R.id.nameText, R.id.pointText, R.id.s_fat, R.id.sug, R.id.sodium};
    /**
     * Group row views, paired in order with group-table columns 4, 2 and 3.
     */
    int[] toG = {R.id.pic_gr, R.id.nameGroup, R.id.countGroup};
    /**
     * Label and value views of the English detail panel. runUpdate fills arrN[i] from arrSt[i] and
     * arrV[i] from allFood column i + 4.
     */
    private TextView[] arrN = new TextView[18];
    private TextView[] arrV = new TextView[18];
    /**
     * Nutrient label resources in the same order as allFood columns 4 to 21, so each index matches
     * a label to its value.
     */
    private int[] arrSt = {R.string.fat1, R.string.protein2, R.string.carbohydrate3, R.string.sugars4, R.string.fiber5,
            R.string.cholesterol6, R.string.saturated_fats7, R.string.calcium8, R.string.iron_fe9, R.string.potassium10,
            R.string.magnesium11, R.string.vitamin_a_iu12, R.string.vitamin_a_rae13, R.string.vitamin_c14,
            R.string.vitamin_b1215, R.string.vitamin_d16, R.string.vitamin_e17, R.string.sodium_18};
    /**
     * True while no detail panel is open. A food tap sets it false so further taps are ignored
     * until clearAlert, a tab button or delete sets it back.
     */
    boolean permitClick = true;
    /**
     * Group taps call runSelectScreen only while this is true.
     */
    boolean flagLimit = true;

    private InterstitialAd interstitialAd;
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;
    /**
     * Only userAdapter is assigned in this class; it always points at the adapter runScreen last
     * built.
     */
    SimpleCursorAdapter userAdapter, groupAdapter, countAdapter;
    /**
     * The watcher runScreen last attached, kept so the next runScreen can remove it before adding
     * a new one. Without that, each rebuild would add another watcher and each keystroke would run
     * the filter once per watcher.
     */
    TextWatcher filterWatcher;

    /**
     * Preference key under which onPause stores len and onCreate reads it back.
     */
    public static final String APP_PREFERENCES_LENG = "lengvich";
    public static final String APP_PREFERENCES = "mysettings";
    private SharedPreferences mSettings;

    // =============================================================== METOD ON CREATE ==========
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout must be set before any findViewById below.
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_main);
        //========================= hide Key BOARD on Create ==============================
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // The activity draws its own header, so the support action bar is hidden; this needs an
        // AppCompat theme that supplies one.
        getSupportActionBar().hide();
        // Locks the screen to portrait, so rotation does not recreate the activity and reset
        // fields such as typeScreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //====== Instantiate an AdView view ==================  AD TEMP BEGIN ====================
        AdView mAdView = findViewById(R.id.adView);
        // Loads the banner ad into the layout's AdView; the request agent only tags the request.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);
        //================================= AD TEMP END ======================================

        MobileAds.initialize(MainActivity.this, AD_UNIT);

//====================================== Read Language =======================================
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        // The contains check keeps len at 5 on first run, so the locale branch below runs; the 0
        // default is never used.
        if (mSettings.contains(APP_PREFERENCES_LENG)) {
            len = mSettings.getInt(APP_PREFERENCES_LENG, 0);
        }
//============ Detect Language ===============================
        if(len == 5){
           Configuration config = getResources().getConfiguration();
           leng = config.locale.getLanguage();
             if(leng.equals("ru")){
             len = 1;
             }else{
             len = 0;
             }
        }

    userList = findViewById(R.id.userList);

        userFilter = findViewById(R.id.userFilter);

        // DatabaseHelper must be set up and updated before getWritableDatabase, because all the
        // tables queried below come from it.
        mDBHelper = new DatabaseHelper(this);
        //======================= update DB =====================
        try {
            // Any IOException here becomes an Error, so startup stops rather than running without
            // tables.
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }
        //========================= Open DB here ===========================
        try {
            // SQLException is rethrown unchanged, so a database that fails to open also ends
            // startup.
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }

//========================  Declare User interface for read PREFERENCE Lenguage =================

        zagolovokV = findViewById(R.id.name);

        // Title image follows the language chosen above.
        if(len == 1) {
            zagolovokV.setImageResource(R.drawable.name_ru);
        }else{
            zagolovokV.setImageResource(R.drawable.name);
        }
        allCount = findViewById(R.id.all_count);
        selectGroup = findViewById(R.id.select_group);

        bgrMove = findViewById(R.id.bg_move);
        bgrLeng = findViewById(R.id.bg_leng);

        nameMove = findViewById(R.id.name_move);
        calMove = findViewById(R.id.cal_move);

        btnMoveCancel = findViewById(R.id.cancel_move);
        btnMoveToMyFood = findViewById(R.id.move_to_my_food);
        btnDeleteMyFood = findViewById(R.id.delete_my_food);
        calCal = findViewById(R.id.cal_cal);
        hCal = findViewById(R.id.cal_sort);
        hName = findViewById(R.id.name_sort);

        cleaSearch = findViewById(R.id.cleat_s);

        btn1V = findViewById(R.id.bt1);
        btn2V = findViewById(R.id.bt2);
        btn3V = findViewById(R.id.bt3);
        btnEnV = findViewById(R.id.btn_english);
        btnRuV = findViewById(R.id.btn_ru);

        // English and Russian buttons of the language chooser stay hidden until onClickLeng shows
        // them.
        btnEnV.setText(R.string.btn_eng);
        btnRuV.setText(R.string.btn_ru);

        btnEnV.setVisibility(View.INVISIBLE);
        btnRuV.setVisibility(View.INVISIBLE);

        // The Russian detail panel shows just three values in these three label and value pairs,
        // instead of the 18 English slots.
        nnBelki = findViewById(R.id.nn1_ru);
        vvBelki = findViewById(R.id.nnv1_ru);

        nnGiri = findViewById(R.id.nn2_ru);
        vvGiri = findViewById(R.id.nnv2_ru);

        nnUgl = findViewById(R.id.nn3_ru);
        vvUgl = findViewById(R.id.nnv3_ru);


        // arrN[i] and arrV[i] form the i-th row of the English detail panel; the index order must
        // follow arrSt.
        arrN[0] = findViewById(R.id.nn1);
        arrN[1] = findViewById(R.id.nn2);
        arrN[2] = findViewById(R.id.nn3);

        arrN[3] = findViewById(R.id.nn4);
        arrN[4] = findViewById(R.id.nn5);
        arrN[5] = findViewById(R.id.nn6);

        arrN[6] = findViewById(R.id.nn7);
        arrN[7] = findViewById(R.id.nn8);
        arrN[8] = findViewById(R.id.nn9);

        arrN[9] = findViewById(R.id.nn10);
        arrN[10] = findViewById(R.id.nn11);
        arrN[11] = findViewById(R.id.nn12);

        arrN[12] = findViewById(R.id.nn13);
        arrN[13] = findViewById(R.id.nn14);
        arrN[14] = findViewById(R.id.nn15);

        arrN[15] = findViewById(R.id.nn16);
        arrN[16] = findViewById(R.id.nn17);
        arrN[17] = findViewById(R.id.nn18);

        arrV[0] = findViewById(R.id.nnv1);
        arrV[1] = findViewById(R.id.nnv2);
        arrV[2] = findViewById(R.id.nnv3);

        arrV[3] = findViewById(R.id.nnv4);
        arrV[4] = findViewById(R.id.nnv5);
        arrV[5] = findViewById(R.id.nnv6);

        arrV[6] = findViewById(R.id.nnv7);
        arrV[7] = findViewById(R.id.nnv8);
        arrV[8] = findViewById(R.id.nnv9);

        arrV[9] = findViewById(R.id.nnv10);
        arrV[10] = findViewById(R.id.nnv11);
        arrV[11] = findViewById(R.id.nnv12);

        arrV[12] = findViewById(R.id.nnv13);
        arrV[13] = findViewById(R.id.nnv14);
        arrV[14] = findViewById(R.id.nnv15);

        arrV[15] = findViewById(R.id.nnv16);
        arrV[16] = findViewById(R.id.nnv17);
        arrV[17] = findViewById(R.id.nnv18);

// Tab and panel button captions per language; onClickEn and onClickRu later relabel only the three
// tabs.
if(len == 1){
    btn1V.setText(R.string.bt1_ru);
    btn2V.setText(R.string.bt2_ru);
    btn3V.setText(R.string.bt3_ru);
    btnMoveCancel.setText(R.string.btnMoveCancel_ru);
    btnMoveToMyFood.setText(R.string.btnMoveToMyFood_ru);
    btnDeleteMyFood.setText(R.string.btnDeleteMyFood_ru);
}else{
    btn1V.setText(R.string.bt1);
    btn2V.setText(R.string.bt2);
    btn3V.setText(R.string.bt3);
    btnMoveCancel.setText(R.string.btnMoveCancel);
    btnMoveToMyFood.setText(R.string.btnMoveToMyFood);
    btnDeleteMyFood.setText(R.string.btnDeleteMyFood);
}

// screen type and my-food flag passed by the caller, 0 by default
        Intent intent = getIntent();
        // A missing extra gives 0 here, so a plain launch opens the group screen, and a flagMyFood
        // of 0 means the full list rather than my food.
        typeScreen = intent.getIntExtra("pTypeScreen", pTypeScreenC);
        flagMyFood = intent.getIntExtra("pflagMyFood", pFlagMyFoodC);


        // The group screen hides the search box, and the clear-search view shows the icon48 image
        // instead of the clear symbol.
        if (typeScreen == 0) {
            cleaSearch.setImageResource(R.drawable.icon48);
            userFilter.setVisibility(View.INVISIBLE);
        } else {
            cleaSearch.setImageResource(R.drawable.clear_search);
            userFilter.setVisibility(View.VISIBLE);
        }
        // Each case highlights one tab with rec_btn_y, sets filtr and the header sort state, then
        // builds the list. A typeScreen other than 0, 1 or 2 matches no case, so no list is built.
        switch (typeScreen) {
            case 0:
                btn1V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_y));
                btn2V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
                btn3V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
                filtr = 0;
                event1();
                runScreen();
                break;

            case 1:
                // For the all-foods screen the my-food flag selects the tab: 0 highlights tab 2
                // with every row, anything else highlights tab 3 with only rows marked in
                // toMyFood.
                if(flagMyFood == 0) {
                    btn1V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
                    btn2V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_y));
                    btn3V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
                    filtr = 0;
                }else{
                    btn1V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
                    btn2V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
                    btn3V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_y));
                    filtr = 1;
                }
                event2();
                runScreen();
                break;

            case 2:
                btn1V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
                btn2V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
                btn3V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_y));
                // On the group screen the flag only sets filtr; tab 3 is highlighted either way.
                if(flagMyFood == 0){
                    filtr = 0;
                }else{
                    filtr = 1;
                }
                event2();
                runScreen();
                break;
        }// ENd Switch----------------------------------------------------
    }//========================== END METHOD ON CREATE ====================================
    //================================= ON CLICK BUTTON LENG ================================
    public void onClickLeng(View v) {
        // Shows the language chooser over the alert background; onClickEn or onClickRu hides it
        // again.
        bgrLeng.setImageResource(R.drawable.rec_alert);
        btnEnV.setVisibility(View.VISIBLE);
        btnRuV.setVisibility(View.VISIBLE);
    }

    //===================== Set English in PRINT and TITLE ====================================
    public void onClickEn(View v) {
        bgrLeng.setImageResource(R.drawable.blank);
        btnEnV.setVisibility(View.INVISIBLE);
        btnRuV.setVisibility(View.INVISIBLE);
        // Switches to English for this session. The choice reaches preferences in the next
        // onPause. event1 resets the sort header and runScreen rebuilds the current typeScreen
        // from the English tables.
        len = 0;
        zagolovokV.setImageResource(R.drawable.name);
        btn1V.setText(R.string.bt1);
        btn2V.setText(R.string.bt2);
        btn3V.setText(R.string.bt3);

        event1();
        runScreen();
    }
    //======================= Set Russian in PRINT and TITLE ==========================
    public void onClickRu(View v) {
        bgrLeng.setImageResource(R.drawable.blank);
        btnEnV.setVisibility(View.INVISIBLE);
        btnRuV.setVisibility(View.INVISIBLE);
        // Same as onClickEn but for Russian (len 1). runScreen then reads groups_ru and foodAllRu.
        len = 1;
        zagolovokV.setImageResource(R.drawable.name_ru);
        btn1V.setText(R.string.bt1_ru);
        btn2V.setText(R.string.bt2_ru);
        btn3V.setText(R.string.bt3_ru);

        event1();
        runScreen();
    }
    //---------------setVisibilyty Names Icon Sort --------
   private void event1(){
        // Group-screen state: name ascending, with both sort headers blanked and made unclickable,
        // since the groups list has no sort.
        sortType = 1;
        currentEvent = 1;
//======================================= disable In Active
       hName.setImageResource(R.drawable.blank);
       hName.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
       hName.setClickable(false);
       hCal.setImageResource(R.drawable.blank);
       hCal.setBackgroundDrawable(getResources().getDrawable(R.drawable.blank));
       hCal.setClickable(false);
       }
//---------------setVisibilyty Names Icon Sort - Not Sort Both ---------------------------
private void event2(){
        // Default food-list state: name ascending. The name header shows its sorted icon and the
        // calorie header an unsorted one, both clickable.
        sortType = 1;
        currentEvent = 2;
//======================================= enable
    if (len == 1) {      hName.setImageResource(R.drawable.name_sort_down_ru);
    }else{  hName.setImageResource(R.drawable.name_sort_down);
    }
       hName.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec));
       hName.setClickable(true);
    if (len == 1) {       hCal.setImageResource(R.drawable.cal_not_sort_ru);
    }else{ hCal.setImageResource(R.drawable.cal_not_sort);
    }
       hCal.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec));
       hCal.setClickable(true);
}
//-------------Sort : Names not Sort - Cal Sort Down -------------------------------------
private void event3(){
        // Calories ascending (sortType 2); the name header shows unsorted.
        sortType = 2;
        currentEvent = 3;
//======================================= enable
    if (len == 1) {       hName.setImageResource(R.drawable.name_not_sort_ru);
    }else{ hName.setImageResource(R.drawable.name_not_sort);
    }
        hName.setClickable(true);
        hName.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec));
    if (len == 1) {      hCal.setImageResource(R.drawable.cal_sort_down_ru);
    }else{ hCal.setImageResource(R.drawable.cal_sort_down);
    }
        hCal.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec));
        hCal.setClickable(true);
}
//------------- Sort : Names not Sort - Cal Sort Up -----------------------------------
private void event4() {
        // Calories descending (sortType 3); the calorie icon here is the same in both languages.
        sortType = 3;
        currentEvent = 4;
//======================================= enable
    if (len == 1) {hName.setImageResource(R.drawable.name_not_sort_ru);
    }else{hName.setImageResource(R.drawable.name_not_sort);
    }
        hName.setClickable(true);
        hName.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec));
        hCal.setImageResource(R.drawable.cal_sodt_up);
        hCal.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec));
        hCal.setClickable(true);
}
//------------- Sort : Names Sort UP and Active - Cal Not Sort -------------------------------
private void event5() {
        // Name descending (sortType 4); the calorie header shows unsorted.
        sortType = 4;
        currentEvent = 5;
//======================================= enable
    if (len == 1) { hName.setImageResource(R.drawable.name_sort_up_ru);
    }else{  hName.setImageResource(R.drawable.name_sort_up);
    }
        hName.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec));
        hName.setClickable(true);
    if (len == 1) {  hCal.setImageResource(R.drawable.cal_not_sort_ru);
    }else{   hCal.setImageResource(R.drawable.cal_not_sort);
    }
        hCal.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec));
        hCal.setClickable(true);
}
    /**
     * Toggles the name sort, but only when the search box is empty, since the filter query ignores
     * the sort. From state 5 (name DESC) it goes to 2 (name ASC). From 2 it goes to 5. From 1, 3
     * or 4 it goes to 2. E.g. tapping name while sorted by calories gives name ascending.
     */
    public void onClickNameSort(View v) {
        if (userFilter.getText().toString().isEmpty()) {
            switch (currentEvent) {
                case 2:
                    event5();
                    break;
                case 3:
                    event2();
                    break;
                case 4:
                    event2();
                    break;
                case 5:
                    event2();
                    break;
                case 1:
                    event2();
            } //end switch
            runScreen();
        }
    }
    /**
     * Calorie sort works only on the all-foods screen with every row (filtr 0) and an empty
     * search. From 3 (Calories ASC) it goes to 4 (DESC). Any other state goes to 3, so repeated
     * taps alternate ascending and descending.
     */
    public void onClickCal(View v) {
        if (typeScreen == 1 && filtr == 0) {
         if (userFilter.getText().toString().isEmpty()) {
             switch (currentEvent) {
                case 2:
                    event3();
                    break;
                 case 3:
                    event4();
                    break;
                case 4:
                    event3();
                    break;
                case 5:
                    event3();
                    break;
                case 1:
                    event3();
             }//end switch
            runScreen();
          }//end isEmpty
        }//end TyScreen
    } // END Method
//============================================= ON CLICK B1 ==============================
    public void onClickB1(View v) {
        // Closes any open detail panel and re-enables taps before leaving for the groups list.
        clearAlert();
        userFilter.setVisibility(View.INVISIBLE);
        cleaSearch.setImageResource(R.drawable.icon48);
        permitClick = true;
//---------Command Object Button whith Background------------------
        btn1V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_y));
        btn2V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
        btn3V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
        // typeScreen 0 with filtr 0 makes runScreen build the groups list and skip the search
        // wiring.
        typeScreen = 0;
        filtr = 0;
        event1();
        runScreen();
    }
//======================================== ON CLICK B2 ==================================
    public void onClickB2(View v) {
        // Opens the full food list with the search box shown.
        clearAlert();
        userFilter.setVisibility(View.VISIBLE);
        cleaSearch.setImageResource(R.drawable.clear_search);
        permitClick = true;
//------------------Command Object Button whith Background --------------------
        btn1V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
        btn2V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_y));
        btn3V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
        // Clearing the text fires the current watcher on the old adapter once. runScreen then sees
        // an empty box and builds the new list unfiltered.
        userFilter.setText("");
        filtr = 0;
        event2();
        // event2 and this assignment may come in either order; both must be set before runScreen
        // reads them.
        typeScreen = 1;
        runScreen();
    }
//=========================================== ON CLICK B3 ======================================
    public void onClickB3(View v) {
        clearAlert();
        userFilter.setVisibility(View.VISIBLE);
        cleaSearch.setImageResource(R.drawable.clear_search);
        permitClick = true;
//-------------------Command Object Button whith Background -------------------------
        btn1V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
        btn2V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
        btn3V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_y));
        userFilter.setText("");
        // Button 3 lists every my-food row (filtr 1) in typeScreen 1, where groupNumber is not read.
        groupNumber = "";
        typeScreen = 1;
        filtr = 1;
        event2();
        runScreen();
    }
// ---------------- METHOD HIDE KEY BOARD---------------------------------------
    public static void hideSoftKeyboard(Activity activity) {
        if (activity.getCurrentFocus() == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
    //------------- convert Bitmap to String as Byte[] --------------
    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream ByteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ByteStream);
        byte[] b = ByteStream.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }
    //============================================ METHOD RUN SCREEN ========================
    private void runScreen() {
        // Every rebuild starts with the detail panel, its buttons and all nutrient rows hidden and
        // unclickable, so no panel from a previous row survives a screen change.
        bgrMove.setImageResource(R.drawable.blank);

        btnMoveCancel.setVisibility(View.INVISIBLE);
        btnMoveCancel.setClickable(false);

        btnDeleteMyFood.setVisibility(View.INVISIBLE);
        btnDeleteMyFood.setClickable(false);

        btnMoveToMyFood.setVisibility(View.INVISIBLE);
        btnMoveToMyFood.setClickable(false);

        nameMove.setVisibility(View.INVISIBLE);
        calMove.setVisibility(View.INVISIBLE);


        for (int i = 0; i < arrN.length; i++) {
            arrN[i].setVisibility(View.INVISIBLE);
        }

        // arrN and arrV both have 18 entries, so arrN.length also bounds arrV here.
        for (int i = 0; i < arrN.length; i++) {
            arrV[i].setVisibility(View.INVISIBLE);
        }

        // Only SQLException is caught. Any such error ends the rebuild at that point with no
        // message, leaving the list as it was before.
        try {
            // len selects the table set: groups_ru and foodAllRu for Russian, groups and allFood
            // for English. The column positions differ between the two food tables.
            if (len == 1) {
//=============================== RU ==========================================================
                switch (typeScreen) {
//====================== Type screen 0 RU - GROUPS LINES =====================================
                    case 0: {
                        // Fills grArray with every group name in row order; printCountAll later
                        // looks names up by position. The if skips an empty table, and the loop
                        // ends when moveToNext finds no next row.
                        Cursor cursor = mDb.rawQuery("SELECT name_group FROM groups_ru" , null);
                        cursor.moveToFirst();
                        if (cursor.moveToFirst()) {
                            for (int i = 0; true; i++) {
                                grArray[i] = cursor.getString(0);
                                if (!cursor.moveToNext()) break;
                            }
                        }
                        // The group names are already copied, so this cursor is closed here and
                        // never handed to an adapter.
                        cursor.moveToFirst();
                        cursor.close();
                        // The group screen shows a "select group" hint in place of a count.
                        allCount.setText("");
                        if (len == 1) {
                            selectGroup.setText("Выбери группу");
                        } else {
                            selectGroup.setText("Select Group");
                        }

                        // A second full cursor over the groups feeds the list. Columns 4, 2 and 3
                        // bind in order to the picture, name and count views. The table's _id
                        // column is what the item click receives as id, which becomes idLine0.
                        Cursor groupCursor = mDb.rawQuery("SELECT * FROM groups_ru" , null);
                        groupCursor.moveToFirst();
                        String[] from = new String[]{groupCursor.getColumnName(4), groupCursor.getColumnName(2), groupCursor.getColumnName(3)};
                        userAdapter = new ImageCursorAdapter(this, R.layout.group_line, groupCursor, from, toG);
                        break;
                    }
//====================== Type screen 1 RU - ALL FOOD =========================================
                    case 1:
                        // sortType picks the ORDER BY. Inside each case, filtr 0 lists every row,
                        // while filtr 1 keeps only rows with toMyFood = 1.
                        switch (sortType) {
//======================= name ASC ===========================================================
                            case 1:
                                if (filtr == 0) {
                                    // Each branch follows the same steps: query, store getCount in
                                    // countAll, print it, then bind columns 1, 3, 4, 5 and 6 to
                                    // the Russian row views. countAll must be set before
                                    // printCountAll reads it.
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu  ORDER BY name ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                } else {
                                    // filtr is concatenated into the SQL, so only rows whose
                                    // toMyFood equals 1 come back when filtr is 1.
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood = "  + filtr  + " ORDER BY name ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                }
                                break;
//======================= Calories ASC =======================================================
                            case 2:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu ORDER BY Calories ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood = "  + filtr  + " ORDER BY Calories ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                }
                                break;
//======================= Calories DESC ======================================================
                            case 3:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu ORDER BY Calories DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood = "  + filtr  + " ORDER BY Calories DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                }
                                break;
//======================= name DESC ==========================================================
                            case 4:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu  ORDER BY name DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood = "  + filtr  + " ORDER BY name DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                }
                                break;
                        }// end switch SORT Type
                        break;
//====================== Type screen 2 RU - FOOD OF SELECTED GROUP ===========================
                    case 2:
                        switch (sortType) {
//======================= name ASC ===========================================================
                            case 1:
                                if (filtr == 0) {
                                    // Group screen: only rows whose Food_Group equals groupNumber,
                                    // as set by runSelectScreen.
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE Food_Group = '" + groupNumber + "' ORDER BY name ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                } else {
                                    // Group screen with filtr 1: rows must be both marked in
                                    // toMyFood and in the chosen group.
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood = "  + filtr  + " AND Food_Group = '" + groupNumber + "' ORDER BY name ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                }
                                break;
//======================= Calories ASC =======================================================
                            case 2:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu Food_Group = '" + groupNumber + "' ORDER BY Calories ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood = "  + filtr  + " AND Food_Group = '" + groupNumber + "' ORDER BY Calories ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                }
                                break;
//======================= Calories DESC ======================================================
                            case 3:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE AND Food_Group = '" + groupNumber + "' ORDER BY Calories DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood = "  + filtr  + " AND Food_Group = '" + groupNumber + "' ORDER BY Calories DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                }
                                break;
//======================= name DESC ==========================================================
                            case 4:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE Food_Group = '" + groupNumber + "' ORDER BY name DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood = "  + filtr  + " AND Food_Group = '" + groupNumber  + "' ORDER BY name DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(4), cursor.getColumnName(5), cursor.getColumnName(6)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line_ru, cursor, from, toRu);
                                }
                                break;
                        }// end switch SORT Type
                        break;
                }//end switch typeScreen
//========================================= END  RU LEN SWITCH Screen ==================================================
            } else  {
//=================================== EN ======================================================
                switch (typeScreen) {
//====================== Type screen 0 EN - GROUPS LINES =====================================
                    case 0: {
                        // English groups screen: the same steps as the Russian one, reading the
                        // groups table, so grArray again follows row order.
                        Cursor cursor = mDb.rawQuery("SELECT name_group FROM groups" , null);
                        cursor.moveToFirst();
                        if (cursor.moveToFirst()) {
                            for (int i = 0; true; i++) {
                                grArray[i] = cursor.getString(0);
                                if (!cursor.moveToNext()) break;
                            }
                        }
                        cursor.moveToFirst();
                        cursor.close();
                        allCount.setText("");
                        if (len == 1) {
                            selectGroup.setText("Выбери группу");
                        } else {
                            selectGroup.setText("Select Group");
                        }

                        // from1 maps columns 4, 2 and 3 of groups to the picture, name and count
                        // views, exactly as in the Russian branch.
                        Cursor groupCursor = mDb.rawQuery("SELECT * FROM groups" , null);
                        groupCursor.moveToFirst();
                        String[] from1 = new String[]{groupCursor.getColumnName(4), groupCursor.getColumnName(2), groupCursor.getColumnName(3)};
                        userAdapter = new ImageCursorAdapter(this, R.layout.group_line, groupCursor, from1, toG);
                        break;
                    }
//====================== Type screen 1 EN - ALL FOOD =========================================
                    case 1:
                        // English food lists also apply the three nutrient limits, but only when
                        // filtr is 0. The my-food queries (filtr 1) ignore them.
                        switch (sortType) {
//======================= name ASC ===========================================================
                            case 1:
                                if (filtr == 0) {
                                    // Worked example with the default limits: the WHERE becomes
                                    // "SaturatedFats <= 9999999.0 AND Sugars <= 9999999.0 AND
                                    // Sodium <= 9999999.0", so only rows with a NULL in one of
                                    // these columns drop out.
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE SaturatedFats <= " + limitFat
                                            + " AND Sugars <= " + limitSugar + " AND Sodium <= " + limitSodium
                                            + " ORDER BY name ASC", null);
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    // allFood columns 1, 3, 10, 7 and 21 go to the five row views
                                    // in the order of the to array; changing either list shifts
                                    // values into the wrong views.
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                } else {
                                    // My-food list: only rows with toMyFood = 1, sorted by name,
                                    // with no nutrient limits.
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood = " + filtr + " ORDER BY name ASC", null);
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                }
                                break;
//======================= Calories ASC =======================================================
                            case 2:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE SaturatedFats <= " + limitFat
                                            + " AND Sugars <= " + limitSugar + " AND Sodium <= " + limitSodium
                                            + " ORDER BY Calories ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood = " + filtr + " ORDER BY Calories ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                }
                                break;
//======================= Calories DESC ======================================================
                            case 3:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE SaturatedFats <= " + limitFat
                                            + " AND Sugars <= " + limitSugar + " AND Sodium <= " + limitSodium
                                            + " ORDER BY Calories DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood = " + filtr + " ORDER BY Calories DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                }
                                break;
//======================= name DESC ==========================================================
                            case 4:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE SaturatedFats <= " + limitFat
                                            + " AND Sugars <= " + limitSugar + " AND Sodium <= " + limitSodium
                                            + " ORDER BY name DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood = " + filtr + " ORDER BY name DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                }
                                break;
                        }// end switch SORT Type
                        break;
//====================== Type screen 2 EN - FOOD OF SELECTED GROUP ===========================
                    case 2:
                        switch (sortType) {
//======================= name ASC ===========================================================
                            case 1:
                                if (filtr == 0) {
                                    // Rows of the chosen group that also meet the three limits.
                                    // groupNumber is wrapped in quotes, so the FoodGroup
                                    // comparison is made against the text of column 1 of the group
                                    // row.
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE FoodGroup = '" + groupNumber
                                            + "' AND SaturatedFats <= " + limitFat + " AND Sugars <= " + limitSugar
                                            + " AND Sodium <= " + limitSodium + " ORDER BY name ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                } else {
                                    // This branch has no FoodGroup condition, so with filtr 1 it
                                    // lists every my-food row whatever group is open.
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood = " + filtr + " ORDER BY name ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                }
                                break;
//======================= Calories ASC =======================================================
                            case 2:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE FoodGroup = '" + groupNumber
                                            + "' AND SaturatedFats <= " + limitFat + " AND Sugars <= " + limitSugar
                                            + " AND Sodium <= " + limitSodium + " ORDER BY Calories ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                } else {
                                    // Sorted by calories, this my-food query also requires the
                                    // chosen FoodGroup.
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood = " + filtr
                                            + " AND FoodGroup = '" + groupNumber + "' ORDER BY Calories ASC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                }
                                break;
//======================= Calories DESC ======================================================
                            case 3:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood FoodGroup = '" + groupNumber
                                            + "' AND SaturatedFats <= " + limitFat + " AND Sugars <= " + limitSugar
                                            + " AND Sodium <= " + limitSodium + " ORDER BY Calories DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood = " + filtr
                                            + " AND FoodGroup = '" + groupNumber + "' ORDER BY Calories DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                }
                                break;
//======================= name DESC ==========================================================
                            case 4:
                                if (filtr == 0) {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE FoodGroup = '" + groupNumber
                                            + "' AND SaturatedFats <= " + limitFat + " AND Sugars <= " + limitSugar
                                            + " AND Sodium <= " + limitSodium + " ORDER BY name DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                } else {
                                    Cursor cursor = mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood = " + filtr
                                            + " AND FoodGroup = '" + groupNumber + "' ORDER BY name DESC", null);
                                    cursor.moveToFirst();
                                    countAll = cursor.getCount();
                                    cursor.moveToFirst();
                                    printCountAll();
                                    String[] from = new String[]{cursor.getColumnName(1), cursor.getColumnName(3),
                                            cursor.getColumnName(10), cursor.getColumnName(7), cursor.getColumnName(21)};
                                    userAdapter = new SimpleCursorAdapter(this, R.layout.food_line, cursor, from, to);
                                }
                                break;
                        }// end switch SORT Type
                        break;
                }//end switch typeScreen
            }//================================= END EN LEN OF SCREEN ==================================

// ----------------------create start Edit string in filter
           if(!userFilter.getText().toString().isEmpty()) {
                userAdapter.getFilter().filter(userFilter.getText().toString());
            }else {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(userFilter.getWindowToken(), 0);
            }
// ================= ADD LISTENER for UserFilter  Text CHANGE (in place of the last one) ================
            userFilter.removeTextChangedListener(filterWatcher);
            userFilter.addTextChangedListener(filterWatcher = new TextWatcher() {

                // Runs after each edit. On the groups screen it does nothing. Elsewhere it updates
                // the count label 150 ms later, giving the filter's worker-thread query time to
                // set countFiltr. The label shows whatever countFiltr holds when the delay ends.
                public void afterTextChanged(Editable s) {
                    // typeScreen = 0 no recalculate objects !!!
                    if (typeScreen != 0) {
                        // Non-empty text shows the filtered count (countFiltr). Cleared text shows
                        // countAll from the last rebuild.
                        if (s.length() > 0) {
                            // count of filtered lines
                            new Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            printCount();
                                        }
                                    }, 150);
                        } else {
                            // filter cleared - count of all lines
                            new Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            printCountAll();
                                        }
                                    }, 150);
                        }// ENd if Editext
                    }//ENd if type Screen
                }//ENd METHOD

                // Every keystroke restarts the filter with the whole current text. Android's
                // Filter drops earlier requests that have not run yet, so only the latest text is
                // queried.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // filtering
                    userAdapter.getFilter().filter(s.toString());
                }//ENd METHOD

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }//ENd METHOD
            });// ENd Listener
// ================ Def queryProvider for SELECT new data after filter ==========
             switch (typeScreen) {
                 case 1:
                 if (len == 1) {
                 userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                 // Runs on the adapter filter's worker thread. The one query supplies countFiltr and
                 // is the cursor the adapter shows. It matches the typed text anywhere in name
                 // through a bound LIKE argument, so "app" becomes "%app%".
                 public Cursor runQuery(CharSequence str) {
                     if (str != null && str.length() != 0) {
                      // toMyFood >= filtr keeps every row with filtr 0 and only my food with filtr 1.
                      // No ORDER BY is given, so the header sort does not carry into search results.
                      Cursor cur = mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood >= "  + filtr  + " AND name  like ?", new String[]{"%" + str.toString() + "%"});
                      countFiltr = cur.getCount();
                     return cur;
                     }
                           // An empty or null constraint returns every row that filtr lets through,
                           // sorted by name.
                           return mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood >= "  + filtr  + " ORDER BY name", null);
                           }
                        });
                 } else {
                 userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                 public Cursor runQuery(CharSequence str) {
                     if (str != null && str.length() != 0) {
                      // English search: like the Russian provider above, this matches the text
                      // anywhere in name with a bound LIKE argument, and the nutrient limits are
                      // not applied.
                      Cursor cur = mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood >= "  + filtr  + " AND name  like ?", new String[]{"%" + str.toString() + "%"});
                      countFiltr = cur.getCount();
                     return cur;
                     }
                           // Empty or null text returns every row filtr allows, sorted by name.
                           // countFiltr is left unchanged here.
                           return mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood >= "  + filtr  + " ORDER BY name", null);
                           }
                        });
                 }
                  break;
               case 2:
                 if (len == 1) {
                  userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                        public Cursor runQuery(CharSequence str) {
                    if (str != null && str.length() != 0) {
                        // Group screen search: typed text plus the same group and filtr conditions
                        // as the list, so results stay inside the open group.
                        Cursor cur = mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood >= "  + filtr  + " AND Food_Group = '" + groupNumber + "' AND name  like ?", new String[]{"%" + str.toString() + "%"});
                        countFiltr = cur.getCount();

                       return cur;
                           }
                        // Empty text returns the whole group, sorted by name; countFiltr is not
                        // updated on this path.
                        return mDb.rawQuery("SELECT * FROM foodAllRu WHERE toMyFood >= "  + filtr  + " AND Food_Group = '" + groupNumber + "' ORDER BY name", null);
                        }
                });
                 } else {
                  userAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                        public Cursor runQuery(CharSequence str) {
                    if (str != null && str.length() != 0) {
                        // English group search, matching name with LIKE inside the open FoodGroup.
                        Cursor cur = mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood >= "  + filtr  + " AND FoodGroup = '" + groupNumber + "' AND name  like ?", new String[]{"%" + str.toString() + "%"});
                        countFiltr = cur.getCount();
                        Log.d("My log ", " groupNumber = " + groupNumber);

                       return cur;
                           }
                        return mDb.rawQuery("SELECT * FROM allFood WHERE toMyFood >= "  + filtr  + " AND FoodGroup = '" + groupNumber + "' ORDER BY name", null);
                        }
                });
                 }

               break;

            }// end define filter

// ---------  ListView userList (the cursor of the list it replaces is closed)
            SimpleCursorAdapter oldAdapter = (SimpleCursorAdapter) userList.getAdapter();
            userList.setAdapter(userAdapter);
            if (oldAdapter != null) oldAdapter.getCursor().close();
            // The click listener is reattached on every rebuild. It reads typeScreen when the tap
            // happens, not when the listener was made.
            userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                // On the groups screen the id is the group row's _id. typeScreen becomes 2 at
                // once, so a second quick tap counts as a food tap.
                if (typeScreen == 0) { // ----- if 0 -------

                    typeScreen = 2;
                    idLine0 = id;
                   if(flagLimit) {
                       runSelectScreen();
                    }

                } // ---------- typeScreen 1
                 else {
                    // On a food list the id is the food row's _id. permitClick lets only one panel
                    // open at a time. Search and clear stay disabled until clearAlert re-enables
                    // them.
                    idLine = id;
                    if (permitClick) {
                        permitClick = false;
                        cleaSearch.setClickable(false);
                        cleaSearch.setEnabled(false); // disable object
                        userFilter.setEnabled(false);

                     runUpdate();

                    }//end -  if permit
                  } // --- else
               }// ---- Method onItemClick(
            });

// --------------- END METHOD ---------------------------------------
        }catch(SQLException sqle){
        }
 }//========================================== END ====================================
//========================================= METHOD PRINT COUNT ===========================
    private void printCount(){
        // Shows the filtered row count and clears the "select group" hint; only the watcher calls
        // it.
        String str = Integer.toString(countFiltr);
        if(len == 1) {
            allCount.setText("Всего " + str);
        }else{
            allCount.setText("Count "+ str);
        }
        selectGroup.setText("");
    }
    //========================================= METHOD PRINT COUNT ==========================
    private void printCountAll(){
        // On the all-foods screen the label is "Count All N". On the group screen it is the group
        // name followed by the count. E.g. countAll 42 with groupNumber "3" shows grArray[2] + "
        // Count 42".
        String str = Integer.toString(countAll);
        if(typeScreen == 1){
            if(len == 1) {
                allCount.setText("Всего " + str);
          }else{
              allCount.setText("Count All  "+ str);
            }
            selectGroup.setText("");
        }else{
            if(len == 1) {
                // On the group screen the label comes from grArray, so groupNumber must parse as a
                // whole number from 1 to the number of group names read. For groupNumber "3" the
                // label is grArray[2], the third name_group row. Any other value throws here.
                allCount.setText(grArray[Integer.parseInt(groupNumber) - 1] + "  Всего "+ str);
            }else{
                allCount.setText(grArray[Integer.parseInt(groupNumber) - 1] + "  Count "+ str);
            }
            selectGroup.setText("");
        }
    }
//========================================== METOD RUN SELECT SCREEN ======================================
   private void runSelectScreen(){
// Command Object Image Button whith Icon
        cleaSearch.setImageResource(R.drawable.clear_search);
//  Command Object Edit Text Visible
        userFilter.setVisibility(View.VISIBLE);
// Clear Edit Text
        userFilter.setText("");
//     set TypeScreen 2
        typeScreen = 2;
// suppose start ListView SORT NOT
        event2();
// RU LEN LANG SWITCH ------------------------ 1 LEN --------
       if (userCursor != null) userCursor.close();
       try {
           if (len == 1) {
             // Looks up the tapped group by its _id (idLine0) in the table for the current
             // language; moveToFirst must succeed before getString.
             userCursor = mDb.rawQuery("SELECT * FROM groups_ru WHERE _id = " + idLine0, null);
               userCursor.moveToFirst();
           }else{
            userCursor = mDb.rawQuery("SELECT * FROM groups WHERE _id = " + idLine0, null);
            userCursor.moveToFirst();
            }
          // Column 1 of the tapped group row becomes groupNumber. printCountAll parses it as a
          // 1-based index into grArray, and the food queries compare it with Food_Group or
          // FoodGroup, so both tables must use the same numbering.
          groupNumber = userCursor.getString(1);
            }catch (SQLException sqle){
       }
          //  Command Object Button with Background
           btn1V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
           btn2V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
           btn3V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
           // filtr 0 makes runScreen list every food of the group, not only my food.
           typeScreen = 2;
           filtr = 0;
           runScreen();
    }
//======================================= METHOD RUN UPDATE SCREEN ===========================
    private void runUpdate(){
        // Shows the detail panel. Cancel is always offered. filtr 0 offers "move to my food", and
        // filtr 1 offers "delete from my food".
        bgrMove.setImageResource(R.drawable.rec_alert);
        btnMoveCancel.setVisibility(View.VISIBLE);
        btnMoveCancel.setClickable(true);

        if(filtr == 0) {
            btnMoveToMyFood.setVisibility(View.VISIBLE);
            btnMoveToMyFood.setClickable(true);
        }else{
            btnDeleteMyFood.setVisibility(View.VISIBLE);
            btnDeleteMyFood.setClickable(true);
        }
        nameMove.setVisibility(View.VISIBLE);
        calMove.setVisibility(View.VISIBLE);

        for(int i=0; i < arrN.length; i++){
            arrN[i].setVisibility(View.VISIBLE);
           }
        for(int i=0; i < arrN.length; i++){
            arrV[i].setVisibility(View.VISIBLE);
        }
        // The previous detail or group row is closed before the tapped food is loaded into
        // userCursor, which stays open for the add and delete handlers.
        if (userCursor != null) userCursor.close();
        try {
                //================ ------------------EN LEN ---------------------------------------
            if (len != 1) {
                // Command Object TexView whith Title CAL CAL
                calCal.setText("Cal");

                // Loads the tapped food (_id = idLine) from allFood. Column 1 becomes the name and
                // column 3 the calorie value in the panel header.
                userCursor = mDb.rawQuery("SELECT * FROM allFood WHERE _id = " + idLine, null);
                userCursor.moveToFirst();
                // Command Object EditText whith name and cal
                nameMove.setText(userCursor.getString(1));
                calMove.setText(userCursor.getString(3));
                //--- название групп позиция = стринг массив
                for (int i = 0; i < arrN.length; i++) {
                    arrN[i].setText(arrSt[i]);
                }
                // Value i comes from column i + 4: arrV[0] from column 4 up to arrV[17] from
                // column 21, the same order as arrSt.
                arrV[0].setText(userCursor.getString(4));
                arrV[1].setText(userCursor.getString(5));
                arrV[2].setText(userCursor.getString(6));

                arrV[3].setText(userCursor.getString(7));
                arrV[4].setText(userCursor.getString(8));
                arrV[5].setText(userCursor.getString(9));

                arrV[6].setText(userCursor.getString(10));
                arrV[7].setText(userCursor.getString(11));
                arrV[8].setText(userCursor.getString(12));

                arrV[9].setText(userCursor.getString(13));
                arrV[10].setText(userCursor.getString(14));
                arrV[11].setText(userCursor.getString(15));

                arrV[12].setText(userCursor.getString(16));
                arrV[13].setText(userCursor.getString(17));
                arrV[14].setText(userCursor.getString(18));

                arrV[15].setText(userCursor.getString(19));
                arrV[16].setText(userCursor.getString(20));
                arrV[17].setText(userCursor.getString(21));
            } else  {
                //================ ------------------RU LEN ---------------------------------------
                // Command Object TexView whith Title CAL CAL ru
                calCal.setText("Кал");
                // Russian panel: the row comes from foodAllRu, and only columns 4, 5 and 6 are
                // shown, each beside its own label.
                userCursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE _id = " + idLine, null);
                userCursor.moveToFirst();

                // Command Object EditText whith name and cal
                nameMove.setText(userCursor.getString(1));
                calMove.setText(userCursor.getString(3));

                nnBelki.setText(R.string.belki_ru);
                vvBelki.setText(userCursor.getString(4));

                nnGiri.setText(R.string.giri_ru);
                vvGiri.setText(userCursor.getString(5));

                nnUgl.setText(R.string.ugl_ru);
                vvUgl.setText(userCursor.getString(6));

                }//END RU LEN
        }catch (SQLException sqle){
        }
    }
//======================================= METHOD ON CLICK CLEAR SEARCH ======================
    public void onClickClearEdit(View v) {
        // Clearing the text runs the watcher (the filter with empty text), then runScreen rebuilds
        // the current screen in full.
        userFilter.setText("");
        runScreen();
   }
//================================================= METHOD CLEAR ALERT ==========================================
    private void clearAlert(){

        // Closes the detail panel and turns the panel buttons off.
        bgrMove.setImageResource(R.drawable.blank);

        calCal.setText("");

        nameMove.setVisibility(View.INVISIBLE);
        calMove.setVisibility(View.INVISIBLE);

        btnMoveCancel.setVisibility(View.INVISIBLE);
        btnMoveToMyFood.setVisibility(View.INVISIBLE);
        btnDeleteMyFood.setVisibility(View.INVISIBLE);
        //RU LEN LANG SWITCH ------------------------
        if (len != 1) {
            for (int i = 0; i < arrN.length; i++) {
                arrN[i].setText("");
            }// end for
            for (int i = 0; i < arrV.length; i++) {
                arrV[i].setText("");
            }// end for
        }else  {

            nameMove.setText("");
            calMove.setText("");
            nnBelki.setText("");
            vvBelki.setText("");
            nnGiri.setText("");
            vvGiri.setText("");
            nnUgl.setText("");
            vvUgl.setText("");
        }//end Language RU LEN

        // Re-enables food taps, the clear-search view and the search box, undoing the lock set by
        // a food tap.
        permitClick = true; // permit event
        cleaSearch.setClickable(true); // permit event
        cleaSearch.setEnabled(true);
        userFilter.setEnabled(true);
    }
    //============================ METHOD CANCEL ADD ==================================================
    public void onClickCancelAdd(View v) {
        clearAlert();
    }//=====================================================
//===================== METHOD ON CLICK ADD  ==============================
    public void onClickAddToMyFood(View v) {
        // clearAlert does not touch userCursor, so the tapped row and its column names are still
        // there for the update below.
        clearAlert();
        // Value 1 written to toMyFood marks the row as my food.
        chanchFiltr = 1; // go to my food;
        // The my-food list does not read groupNumber, so it is reset here.
        groupNumber = "";
        userFilter.setText("");
// Command Object Button whith Background Changed in default
        btn1V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
        btn2V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_n));
        btn3V.setBackgroundDrawable(getResources().getDrawable(R.drawable.rec_btn_y));
        ContentValues values = new ContentValues();

        // column toMyFood
        if (len == 1) {
            // The ContentValues key is the toMyFood column name read from the open cursor's
            // position (7 in foodAllRu, 23 in allFood), so it matches the language's table.
            values.put(userCursor.getColumnName(7), chanchFiltr);
        } else {
            values.put(userCursor.getColumnName(23), chanchFiltr);
        }
        try {
                 if (len == 1) {
                    // The WHERE uses the name of column 0 (_id) with idLine, so only the tapped
                    // row changes. The row is then read again into userCursor.
                    mDb.update("foodAllRu", values, userCursor.getColumnName(0) + "=" + idLine, null);
                    userCursor.close();

                    userCursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE _id = " + idLine, null);
                    userCursor.moveToFirst();
                    // Command Object EditText whith name and cal
                    nameMove.setText(userCursor.getString(1));
                    calMove.setText(userCursor.getString(3));

                } else {
                     mDb.update("allFood", values, userCursor.getColumnName(0) + "=" + idLine, null);
                     userCursor.close();

                    userCursor = mDb.rawQuery("SELECT * FROM allFood WHERE _id = " + idLine, null);
                    userCursor.moveToFirst();
                    // Command Object EditText whith name and cal
                    nameMove.setText(userCursor.getString(1));
                    calMove.setText(userCursor.getString(3));

                }//end Language RU LEN
              }catch (SQLException sqle){
               }
        // Ends on the all-foods screen with filtr 1, which lists my food with the newly added row.
        typeScreen = 1;
        filtr=1;
        runScreen();

       }//================================================ END METHOD ON CLICK ADD TO MY FOOD ===========

//=========================================== METHOD DELETE  IN MY FOOD =================================
public void onClickDeleteMyFood(View view) {

    // Delete leaves any panel lock off; clearAlert below also resets the search box and buttons.
    permitClick = true; // permit event
    // chanchFiltr GO to all Food View;
    chanchFiltr = 0;

//------============== ContentValues ----------------------------
            final ContentValues values = new ContentValues();
          if(len == 1) {
              // Same column choice as in the add handler: position 7 in foodAllRu and 23 in
              // allFood, read from the open userCursor.
              values.put(userCursor.getColumnName(7), chanchFiltr);
          }else{
              values.put(userCursor.getColumnName(23), chanchFiltr);
          }
   //-------------- TRY ---------------------------------------
        try {
       if(len == 1) {
           // Updates only the tapped row, then reloads it so userCursor stays open for the next
           // action.
           mDb.update("foodAllRu", values, userCursor.getColumnName(0) + "=" + idLine, null);
           userCursor.close();
           userCursor = mDb.rawQuery("SELECT * FROM foodAllRu WHERE _id = " + idLine, null);
           userCursor.moveToFirst();
       }else{
           mDb.update("allFood", values, userCursor.getColumnName(0) + "=" + idLine, null);
           userCursor.close();
           userCursor = mDb.rawQuery("SELECT * FROM allFood WHERE _id = " + idLine, null);
           userCursor.moveToFirst();
        }//end Language RU LEN
        }catch (SQLException sqle){
          }

    // typeScreen is left as it was, so after a delete from the my-food list the list reloads
    // without that row. On a group screen it shows the group's remaining my-food rows.
    filtr = 1;
    clearAlert();
    runScreen();
}
//================================== METHOD onBackPressed =================================== PRESSED
    @Override
    public void onBackPressed() {

        // Back from the group screen closes the activity. From any other screen it returns to the
        // group screen in place, as the groups button does.
        if(typeScreen == 0){
            finish();
        }else{
            typeScreen = 0;
            // onClickB1 does not use its View argument, so null is passed; it closes any panel and
            // rebuilds the groups list.
            onClickB1(null);
        }// end else
    }//================================================ TOUCH EXIT
       @Override
    public void onDestroy() {
        // The task goes to the background, then System.exit(0) ends the whole process. Any onPause
        // work must already have run, which the lifecycle guarantees before onDestroy.
        moveTaskToBack(true);
        super.onDestroy();
        finish();
        System.runFinalizersOnExit(true);
        System.exit(0);
    }

//============================================ CONFIRM EXIT ==================== ON CLIK EXIT  ========
  public void onClickExit(View view) {
       // finish leads to onDestroy, which ends the process.
       finish();
      }
//------------------------- Active when onPause()+save state of lenguage--- -----
    @Override
    protected void onPause() {
        // Stores the session language each time the activity pauses, so the next onCreate skips
        // locale detection. apply writes in the background, and the process only ends later, in
        // onDestroy.
        super.onPause();
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_LENG, len);
        editor.apply();
    }
}

/*
 * Shows a subscriber's weekly nutrition screen with calories, vitamins and minerals tabs. When the
 * view is created, the stored subscription and start date decide whether to show a locked overlay,
 * a date picker, a start-date notice or a server request. The JSON response is parsed into the
 * shared NutritionBean, and the calories tab is drawn from it at once; the vitamins and minerals
 * tabs are filled only when their tab is clicked. A picked date arrives as a DateEvent through
 * EventBus (registered in onResume, unregistered in onDestroyView), and once confirmed in a dialog
 * it is saved as the start date before the request is sent.
 */
package com.telvavan.seven.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.telvavan.seven.R;
import com.telvavan.seven.adapters.CaloriesTabAdapter;
import com.telvavan.seven.adapters.MineralsTabAdapter;
import com.telvavan.seven.adapters.NutritionAdapter;
import com.telvavan.seven.adapters.VitaminsTabAdapter;
import com.telvavan.seven.bean.Calories;
import com.telvavan.seven.bean.DailyDetailsBean;
import com.telvavan.seven.bean.DescriptionBean;
import com.telvavan.seven.bean.NutritionBean;
import com.telvavan.seven.dateView.DatePickerPopWin;
import com.telvavan.seven.event.DateEvent;
import com.telvavan.seven.network.JsonRequestHandler;
import com.telvavan.seven.network.JsonRequestMaker;
import com.telvavan.seven.userauth.UserPrefrences;
import com.telvavan.seven.utils.GeneralUtil;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener and as the network response listener, so the response of
 * requestForNutrition comes back to onSuccess or onFailure on this instance.
 */
public class NutritionFragment extends Fragment implements View.OnClickListener, JsonRequestHandler.RequestResponseListener {
    /**
     * Every bound view is marked nullable, so ButterKnife leaves a field null instead of failing
     * when the inflated layout lacks that id.
     */
    @Nullable
    @BindView(R.id.blackLayout)
    LinearLayout blackLayout;
    @Nullable
    @BindView(R.id.closeIcon)
    ImageView closeIcon;
    @Nullable
    @BindView(R.id.caloriesTextV)
    TextView caloriesTextV;
    @Nullable
    @BindView(R.id.caloriesProgressBar)
    ProgressBar caloriesProgressBar;
    @Nullable
    @BindView(R.id.caloriesView)
    View caloriesView;
    @Nullable
    @BindView(R.id.vitaminView)
    View vitaminView;
    @Nullable
    @BindView(R.id.mineralView)
    View mineralView;
    /**
     * The paired dayN1 and dayN2 layouts form one bar per weekday; setViewsWeight splits a row
     * between the two by layout weight.
     */
    @Nullable
    @BindView(R.id.monday1)
    LinearLayout monday1;
    @Nullable
    @BindView(R.id.monday2)
    LinearLayout monday2;
    @Nullable
    @BindView(R.id.thuday1)
    LinearLayout thuday1;
    @Nullable
    @BindView(R.id.thuday2)
    LinearLayout thuday2;
    @Nullable
    @BindView(R.id.wedday1)
    LinearLayout wedday1;
    @Nullable
    @BindView(R.id.wedday2)
    LinearLayout wedday2;
    @Nullable
    @BindView(R.id.tuesday1)
    LinearLayout tuesday1;
    @Nullable
    @BindView(R.id.tuesday2)
    LinearLayout tuesday2;
    @Nullable
    @BindView(R.id.friday1)
    LinearLayout friday1;
    @Nullable
    @BindView(R.id.friday2)
    LinearLayout friday2;
    @Nullable
    @BindView(R.id.sunday1)
    LinearLayout sunday1;
    @Nullable
    @BindView(R.id.sunday2)
    LinearLayout sunday2;
    @Nullable
    @BindView(R.id.satday1)
    LinearLayout satday1;
    @Nullable
    @BindView(R.id.satday2)
    LinearLayout satday2;
    @Nullable
    @BindView(R.id.caloriesLayout)
    View caloriesLayout;
    @Nullable
    @BindView(R.id.vitaminLayout)
    View vitaminLayout;
    @Nullable
    @BindView(R.id.meneralsLayout)
    View meneralsLayout;
    @Nullable
    @BindView(R.id.vitamin_mineralLayout)
    View vitaminMineralLayout;
    @Nullable
    @BindView(R.id.caloriesTabLayout)
    View caloriesTabLayout;
    @Nullable
    @BindView(R.id.vitaminMineralRecyclerView)
    RecyclerView vitaminMineralRecyclerView;
    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Nullable
    @BindView(R.id.layoutUpper)
    LinearLayout layoutUpper;
    @Nullable
    @BindView(R.id.textView)
    TextView textView;
    @Nullable
    @BindView(R.id.headerVitaminMineral)
    TextView headerVitaminMineral;
    @Nullable
    @BindView(R.id.headerText)
    TextView headerText;
    @Nullable
    @BindView(R.id.caloriesTextView)
    TextView caloriesTextView;
    @Nullable
    @BindView(R.id.caloriesRecyclerView)
    RecyclerView caloriesRecyclerView;
    @Nullable
    @BindView(R.id.productName)
    TextView productName;
    @Nullable
    @BindView(R.id.nutritionDate)
    View nutritionDate;
    @Nullable
    @BindView(R.id.progressBarFirst)
    ProgressBar progressBarFirst;
    @Nullable
    @BindView(R.id.progressBarSecond)
    ProgressBar progressBarSecond;
    @Nullable
    @BindView(R.id.progressBarThird)
    ProgressBar progressBarThird;
    @Nullable
    @BindView(R.id.progressBarFourth)
    ProgressBar progressBarFourth;
    @Nullable
    @BindView(R.id.progressBarFifth)
    ProgressBar progressBarFifth;
    @Nullable
    @BindView(R.id.progressBarSixth)
    ProgressBar progressBarSixth;
    @Nullable
    @BindView(R.id.progressBarSeven)
    ProgressBar progressBarSeven;
    @Nullable
    @BindView(R.id.titleText)
    TextView titleText;
    /**
     * Holds the parsed calories, vitamins and minerals lists; onSuccess fills it and every tab
     * handler reads from it, so tabs clicked before a response find empty or null lists.
     */
    NutritionBean nutritionBean=new NutritionBean();
    @Nullable
    @BindView(R.id.showAlert)
    View showAlert;
    @Nullable
    @BindView(R.id.nutritionTextStarts)
    TextView nutritionTextStarts;
    @Nullable
    @BindView(R.id.layoutMsg)
    View layoutMsg;
    private FragmentActivity activity;
    private EventBus eventBus;
    /**
     * Built only in showDatePicker and reused by the confirm dialog's buttons to dismiss it or
     * show it again.
     */
    private DatePickerPopWin pickerPopWin;
    private NutritionAdapter nutritionAdapter;
    private VitaminsTabAdapter vitaminsTabAdapter;
    private MineralsTabAdapter mineralsTabAdapter;
    /**
     * Created in initializeData before any response arrives, so showCaloriesData can pass it a
     * list without a null check.
     */
    private CaloriesTabAdapter caloriesAdapter;
    private Unbinder unBinder;
    /**
     * Assigned each time a confirm dialog is built; it points at the most recent dialog's message
     * view.
     */
    TextView messageText;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_track_your_nutrition, container, false);
        activity=getActivity();
        // The Unbinder kept here is released in onDestroyView, so the bound view fields are not
        // used after the view is gone.
        unBinder= ButterKnife.bind(this,view);
        // Only fetched here; registration waits until onResume so events are received only while
        // the fragment is resumed.
        eventBus=EventBus.getDefault();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception during setup is printed and swallowed, leaving the screen in whatever
        // state it reached.
        try{
            initializeData();
            hideShowNutrition();
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Builds the request body from the stored user id and session id and posts it; the result is
     * delivered to onSuccess or onFailure because this fragment is passed as the listener.
     */
    private void requestForNutrition() {
        JsonRequestHandler hander = new JsonRequestHandler(activity,this);
        UserPrefrences userPrefrences=UserPrefrences.getInstance(activity);
        JSONObject json = new JsonRequestMaker().getNutritionJson(userPrefrences.getUserId(),userPrefrences.getSessionId());
        Log.d("JsonRequestNutrition",""+json.toString());
        hander.sendJsonRequestForPost("https://nutrition.example/api/webservice/getResponse/", json);
    }

    private void initializeData() {
        titleText.setText(activity.getResources().getString(R.string.confirm));
        // Calories entries are laid out three per row, while the vitamin and mineral list is a
        // single column.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        caloriesRecyclerView.setLayoutManager(layoutManager);
        // Creating the calories adapter here ensures caloriesAdapter is set before the first
        // response is shown.
        setCaloriesAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        vitaminMineralRecyclerView.setLayoutManager(manager);
    }

    /**
     * Picks the first screen state. An active subscription needs a nonzero subscription count and
     * a status equal to "active" in any letter case; otherwise the black overlay with a close icon
     * covers the screen. With a subscription, a stored start date whose value from
     * GeneralUtil.getDateFromStart is at most 7 leads to a request when that value is above 0, or
     * to a toast and the start-date notice when it is 0 or less; a missing date or a larger value
     * shows the date picker instead.
     */
    private void hideShowNutrition() {
        UserPrefrences prefrences=UserPrefrences.getInstance(activity);
        if(prefrences.getNoOfSubscription()!=0&&prefrences.getSubscriptionProductStatus()!=null&&prefrences.getSubscriptionProductStatus().equalsIgnoreCase("active")) {
            try {
                blackLayout.setVisibility(View.GONE);
                // The start date must be non-null and non-empty before it is parsed, and the 7
                // limit keeps this path to the first week after the start.
                if(prefrences.getStartNutritionDate()!=null&&prefrences.getStartNutritionDate().length()!=0&&GeneralUtil.getDateFromStart(prefrences.getStartNutritionDate())<=7){
                    //Start nutrition from nutrition date
                    nutritionDate.setVisibility(View.GONE);
                    int noOfDaysFromStart=GeneralUtil.getDateFromStart(UserPrefrences.getInstance(activity).getStartNutritionDate());
                    // A value of 0 or less means tracking has not begun yet, so there is no day's
                    // data to request.
                    if(noOfDaysFromStart>0){
                        requestForNutrition();
                    }else{
                        GeneralUtil.showToast(activity,activity.getResources().getString(R.string.yournutrition_not_start_now));
                        showDateAlert();
                    }
                }else {
                    nutritionDate.setVisibility(View.VISIBLE);
                    // Shows the subscribed product's name next to the date prompt shown for
                    // choosing a start date.
                    productName.setText(prefrences.getSubscribeProductName());
                    showDatePicker();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else {
            try {
                blackLayout.setVisibility(View.VISIBLE);
                closeIcon.setImageResource(R.drawable.close_icon);
                headerText.setText(activity.getResources().getString(R.string.nutrition));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unbinds the views first, then unregisters from EventBus only if onResume registered this
     * instance, since unregistering an unregistered subscriber is avoided by the isRegistered
     * check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unBinder!=null) {
            unBinder.unbind();
        }
        if(eventBus!=null&&eventBus.isRegistered(this))
            eventBus.unregister(this);
    }

    /**
     * Optional lets the binding skip ids missing from the layout. The ok and cancel ids listed
     * here have no case in the switch, so clicks on them do nothing in this method; the confirm
     * dialog wires its own buttons.
     */
    @Optional
    @Override
    @OnClick({R.id.closeIcon,R.id.caloriesText,R.id.vitamins,R.id.mineralsText,R.id.ok,R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()){
            // The close icon is shown on the locked overlay and leaves the screen by popping the
            // back stack.
            case R.id.closeIcon:
                getFragmentManager().popBackStack();
                break;
            case R.id.caloriesText:
                visibleInvisibleView(1);
                break;
            case R.id.vitamins:
                visibleInvisibleView(2);
                break;
            case R.id.mineralsText:
                visibleInvisibleView(3);
                break;
            
        }
    }

    /**
     * Maps a weekday index to its pair of bar layouts: 0 is Sunday, 1 Monday, up to 6 Saturday,
     * with 4 using the thuday pair. Any other index is ignored, which is why callers reduce their
     * index modulo 7.
     */
    private void visible(int dayNumber,int number) {
        switch (dayNumber){
            case 1:
                setViewsWeight(monday1,monday2,number);
                break;
            case 2:
                setViewsWeight(tuesday1,tuesday2,number);
                break;
            case 3:
                setViewsWeight(wedday1,wedday2,number);
                break;
            case 4:
                setViewsWeight(thuday1,thuday2,number);
                break;
            case 5:
                setViewsWeight(friday1,friday2,number);
                break;
            case 6:
                setViewsWeight(satday1,satday2,number);
                break;
            case 0:
                setViewsWeight(sunday1,sunday2,number);
                break;
            default:
        }
    }

    /**
     * Splits a bar out of a fixed total of 400 by weight: a daily value of 100 gives the first
     * layout weight 100 and the second 300, so the filled part takes a quarter of the row. Only
     * the first layout is made visible here.
     */
    private void setViewsWeight(LinearLayout view1,LinearLayout view2, float number) {
        float allCalories=400;
        float remainCalories=allCalories-number;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view1.getLayoutParams();
        layoutParams.weight = number;
        view1.setLayoutParams(layoutParams);
        view1.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layout2 = (LinearLayout.LayoutParams) view2.getLayoutParams();
        layout2.weight = remainCalories;
        view2.setLayoutParams(layout2);
    }

    /**
     * Each tab click runs in the same order: switch the visible layouts, create a fresh adapter,
     * then fill it from nutritionBean. The fill steps depend on the adapter just created, so the
     * order cannot be swapped.
     */
    private void visibleInvisibleView(int tabPosition) {
        switch (tabPosition){
            case 1:
                caloriesTab();
                setCaloriesAdapter();
                showCaloriesData();
                break;
            case 2:
                vitaminsTab();
                setVitaminAdapter();
                showVitaminsGraphData();
                break;
            case 3:
                mineralsTab();
                mineralAdapter();
                showMineralsGraphData();
                break;
            default:
                break;

        }
    }

    /**
     * Replaces the calories adapter each time it is called, so the list set by an earlier response
     * is dropped until showCaloriesData runs again.
     */
    private void setCaloriesAdapter() {
        textView.setText(activity.getResources().getString(R.string.this_week));
        caloriesAdapter = new CaloriesTabAdapter(activity);
        caloriesRecyclerView.setAdapter(caloriesAdapter);
    }

    /**
     * The vitamin adapters are created only here, so showVitaminsGraphData must run after this
     * method or it would use null adapters.
     */
    private void setVitaminAdapter() {
        nutritionAdapter = new NutritionAdapter(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(nutritionAdapter);
        vitaminsTabAdapter = new VitaminsTabAdapter(activity);
        vitaminMineralRecyclerView.setAdapter(vitaminsTabAdapter);
    }

    /**
     * Reuses the same list view as the vitamins tab by swapping in a new minerals adapter.
     */
    private void mineralAdapter() {
        mineralsTabAdapter = new MineralsTabAdapter(activity);
        vitaminMineralRecyclerView.setAdapter(mineralsTabAdapter);
    }

    /**
     * The three tab methods toggle the same ten views. The small tab indicators switch between
     * VISIBLE and INVISIBLE so they keep their space, while the content layouts switch with GONE
     * so only one takes room.
     */
    private void mineralsTab() {
        textView.setText(activity.getResources().getString(R.string.your_weekly_targets));
        layoutUpper.setBackgroundColor(activity.getResources().getColor(R.color.background));
        vitaminView.setVisibility(View.INVISIBLE);
        mineralView.setVisibility(View.VISIBLE);
        caloriesView.setVisibility(View.INVISIBLE);
        meneralsLayout.setVisibility(View.VISIBLE);
        vitaminLayout.setVisibility(View.GONE);
        caloriesLayout.setVisibility(View.GONE);
        vitaminMineralLayout.setVisibility(View.VISIBLE);
        caloriesTabLayout.setVisibility(View.GONE);
    }

    private void vitaminsTab() {
        textView.setText(activity.getResources().getString(R.string.your_weekly_targets));
        layoutUpper.setBackgroundColor(activity.getResources().getColor(R.color.nutritionblue));
        vitaminView.setVisibility(View.VISIBLE);
        mineralView.setVisibility(View.INVISIBLE);
        caloriesView.setVisibility(View.INVISIBLE);
        meneralsLayout.setVisibility(View.GONE);
        vitaminLayout.setVisibility(View.VISIBLE);
        caloriesLayout.setVisibility(View.GONE);
        vitaminMineralLayout.setVisibility(View.VISIBLE);
        caloriesTabLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike the other two tabs, this does not set the header text; setCaloriesAdapter sets it to
     * the weekly label.
     */
    private void caloriesTab() {
        layoutUpper.setBackgroundColor(activity.getResources().getColor(R.color.nutritionorangecolor));
        vitaminView.setVisibility(View.INVISIBLE);
        mineralView.setVisibility(View.INVISIBLE);
        caloriesView.setVisibility(View.VISIBLE);
        meneralsLayout.setVisibility(View.GONE);
        vitaminLayout.setVisibility(View.GONE);
        caloriesLayout.setVisibility(View.VISIBLE);
        vitaminMineralLayout.setVisibility(View.GONE);
        caloriesTabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(JSONObject responseObject, int requestCode) {
        JSONObject rootObject;
        Log.e("JsonObject11",responseObject.toString());
        if(responseObject!=null) {
            rootObject=responseObject.optJSONObject("response");
            if(rootObject!=null&&rootObject.optString("code").equalsIgnoreCase("200")){
                JSONObject nutritionObject = rootObject.optJSONObject("nutritiondata");
                if(nutritionObject!=null){
                    JSONArray caloriesArray=nutritionObject.optJSONArray("calories");
                    JSONArray vitaminArray=nutritionObject.optJSONArray("vitamins");
                    JSONArray mineralsArray=nutritionObject.optJSONArray("minerals");
                    //Getting data for calories ,vitamin and minerals
                    try {
                        getCalories(nutritionBean, caloriesArray, 1);
                    }catch (Exception ex){
                        Log.e("ExceptionEx","1");
                        ex.printStackTrace();
                    }
                    try {
                        getCalories(nutritionBean, vitaminArray, 2);
                    }catch (Exception ex){
                        Log.e("ExceptionEx","2");
                        ex.printStackTrace();
                    }
                    try {
                        getCalories(nutritionBean, mineralsArray, 3);
                    }catch (Exception ex){
                        Log.e("ExceptionEx","3");
                        ex.printStackTrace();
                    }
                    //Show data into views(Progressbar,numeric values)
                    try {
                        showDataIntoViews();
                    }catch (Exception ex){
                        Log.e("ExceptionEx","3");
                        ex.printStackTrace();
                    }
                }
            }else{
                GeneralUtil.showToast(activity,"No Data Found");
            }
        }
    }

    private void showDataIntoViews() {
        if(nutritionBean!=null){
            showCaloriesData();
        }
    }

    /**
     * The last mineral entry supplies the header text; the loop stops before it, so only the
     * earlier entries get progress bars, at most seven of them through showMineralData's indexes 0
     * to 6.
     */
    private void showMineralsGraphData() {
        nutritionBean.getMineralsArrayList();
        ArrayList<Calories> mineralsList=nutritionBean.getMineralsArrayList();
        if(mineralsList!=null&&mineralsList.size()>0) {
            try {
                // A missing description makes this throw; the exception is caught here so the list
                // and bars are still shown.
                Calories calories=mineralsList.get(mineralsList.size()-1);
                DescriptionBean bean = calories.getDescription();
                headerVitaminMineral.setText(bean.getAppText());
            }catch (Exception ex){
                ex.printStackTrace();
            }
            mineralsTabAdapter.showMineralsList(mineralsList);
            for(int i=0;i<mineralsList.size()-1;i++){
                showMineralData(mineralsList.get(i),i);
            }

        }
    }

    /**
     * Shows how far a mineral has progressed as the cumulative value on the current day divided by
     * the final entry's cumulative value. For example, 150 on the current day against 600 at the
     * end gives 25. The current day d reads list index d minus 1, so day 1 reads index 0; a value
     * of 0 or a short list throws, and the exception is only logged.
     */
    private void showMineralData(Calories calories, int number) {
        try{
            ArrayList<DailyDetailsBean> dailyList = calories.getDailyList();
            int noOfDays=GeneralUtil.getDateFromStart(UserPrefrences.getInstance(activity).getStartNutritionDate());
            Log.e("NoOfDays",""+noOfDays);
            float cumulative=Float.parseFloat(dailyList.get(noOfDays-1).getCumulative());
            float totalCumulative=Float.parseFloat(dailyList.get(dailyList.size()-1).getCumulative());
            // The integer cast drops the fraction, so 33.9 percent shows as 33.
            int percentage=(int)(cumulative/totalCumulative*100);
            switch (number){
                case 0:
                    progressBarFirst.setProgress(percentage);
                    progressBarFirst.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    progressBarSecond.setProgress(percentage);
                    progressBarSecond.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    progressBarThird.setProgress(percentage);
                    progressBarThird.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    progressBarFourth.setProgress(percentage);
                    progressBarFourth.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    progressBarFifth.setProgress(percentage);
                    progressBarFifth.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    progressBarSixth.setProgress(percentage);
                    progressBarSixth.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    progressBarSeven.setProgress(percentage);
                    progressBarSeven.setVisibility(View.VISIBLE);
                    break;
            }
        }catch (Exception ex){
            Log.e("Exception",ex.toString());
        }
    }

    /**
     * As for minerals, the last entry's description supplies the header, but here the whole list,
     * including that last entry, is given to both adapters.
     */
    private void showVitaminsGraphData() {
        ArrayList<Calories> vitaminList=nutritionBean.getVitaminsArrayList();
        if(vitaminList!=null&&vitaminList.size()>0) {
            try {
                Calories calories=vitaminList.get(vitaminList.size()-1);
                DescriptionBean bean = calories.getDescription();
                headerVitaminMineral.setText(bean.getAppText());
            }catch (Exception ex){
                ex.printStackTrace();
            }
            vitaminsTabAdapter.setVitaminList(vitaminList);
            nutritionAdapter.setVitaminList(vitaminList);
        }
    }

    /**
     * The first calories entry draws the main graph and weekly bars; the grid adapter gets the
     * list only when there is more than one entry, so a single entry leaves the grid as it was.
     */
    private void showCaloriesData() {
        ArrayList<Calories> caloriesList=nutritionBean.getCaloriesArrayList();
        if(caloriesList!=null){
            if(caloriesList.size()>0){
                Calories calories=caloriesList.get(0);
                showCaloriesGraph(calories);
            }
            if(caloriesList.size()>1){
                caloriesAdapter.setList(caloriesList);
            }
        }
    }

    /**
     * Fills the calories summary and weekday bars. The value from getDateFromStart picks the
     * current day, and the value from getNoOfDays shifts each day to its weekday column.
     */
    private void showCaloriesGraph(Calories calories) {
        try {
            UserPrefrences preferences = UserPrefrences.getInstance(activity);
            int noOfDays = GeneralUtil.getNoOfDays(preferences.getStartNutritionDate());
            int startNutrition = GeneralUtil.getDateFromStart(UserPrefrences.getInstance(activity).getStartNutritionDate());
            Log.e("DaysAre123", ""+noOfDays+" "+startNutrition+" "+preferences.getStartNutritionDate());
            if (calories != null) {
                ArrayList<DailyDetailsBean> dailyList = calories.getDailyList();
                DescriptionBean bean = calories.getDescription();
                if (bean != null) {
                    caloriesTextView.setText(bean.getAppText());
                    if (dailyList != null) {
                        try {
                            // Day d of tracking reads index d minus 1, and that entry's cumulative
                            // value is shown with the units text from the description.
                            DailyDetailsBean detailsBean = dailyList.get(startNutrition-1);
                            caloriesTextV.setText(detailsBean.getCumulative() + " " + bean.getUnitsText());
                            double consume = Double.parseDouble(detailsBean.getCumulative());
                            double totalCalories = Double.parseDouble((dailyList.get(dailyList.size() - 1)
                                    .getCumulative()));
                            Log.e("GetCummulative", "" + consume + "  " + totalCalories);
                            // The progress is the current cumulative over the final entry's
                            // cumulative: 1200 of 4800 gives 25.
                            int percentage = (int) (100 * consume / totalCalories);
                            caloriesProgressBar.setProgress(percentage);
                        }catch (Exception ex){
                            ex.printStackTrace();
                            Log.e("ExceptionEx","5");
                        }
                    }
                }
                // Draws one bar for each day from the first up to the current day. The weekday is
                // (i + offset) % 7: with an offset of 3, day index 0 goes to 3 (Wednesday) and
                // index 1 to 4. A bad entry only skips its own bar.
                if (dailyList != null) {
                    // This block runs even when the description is missing, since it needs only
                    // the daily list.
                    for (int i = 0; i < startNutrition; i++) {
                        try {
                            DailyDetailsBean dailyDetailsBean = dailyList.get(i);
                            visible((i + noOfDays) % 7, Integer.parseInt(dailyDetailsBean.getDaily()));
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }catch (Exception ex){
            Log.e("Exception",ex.toString());
            Log.e("ExceptionEx","6");
        }
    }

    /**
     * Parses one section of the response into Calories beans and stores the list by section: 1
     * for calories, 2 for vitamins, 3 for minerals. Any other section builds the list and drops
     * it. A null array leaves the stored list as it was, and array items that are not objects are
     * skipped.
     */
    private void getCalories(NutritionBean nutritionBean, JSONArray sectionArray, int section) {
        if(sectionArray!=null){
            ArrayList<Calories> caloriesArrayList=new ArrayList<>();
            for(int k=0;k<sectionArray.length();k++){
                JSONObject calories = sectionArray.optJSONObject(k);
                if(calories!=null){
                    Calories caloriesBean=new Calories();
                    caloriesBean.setName(calories.optString("name"));
                    JSONObject description = calories.optJSONObject("description");
                    if(description!=null){
                        DescriptionBean descriptionBean = new DescriptionBean();
                        descriptionBean.setUnits(description.optString("units"));
                        descriptionBean.setDescription(description.optString("desc"));
                        descriptionBean.setAppText(description.optString("app_text"));
                        descriptionBean.setUnitsText(description.optString("units_text"));
                        caloriesBean.setDescription(descriptionBean);
                    }
                    JSONObject dailyDetails = calories.optJSONObject("daily_details");
                    ArrayList<DailyDetailsBean> dailyDetailsBeanArrayList=new ArrayList<>();
                    if(dailyDetails!=null){
                        // Keys "1" to "7" are read in order. A missing key is skipped, not filled,
                        // so a list position matches its key only when every earlier key is
                        // present, and the day-based indexes used above assume that.
                        JSONObject detailsOne = dailyDetails.optJSONObject("1");
                        if(detailsOne!=null){
                            DailyDetailsBean dailyDetailsBean=new DailyDetailsBean();
                            dailyDetailsBean.setDaily(detailsOne.optString("daily"));
                            dailyDetailsBean.setCumulative(detailsOne.optString("cumulative"));
                            dailyDetailsBeanArrayList.add(dailyDetailsBean);
                            Log.e("DailyDetails",detailsOne.optString("daily"));
                            Log.e("DailyDetailsCumulative",detailsOne.optString("cumulative"));
                        }
                        JSONObject detailsTwo = dailyDetails.optJSONObject("2");
                        if(detailsTwo!=null){
                            DailyDetailsBean dailyDetailsBean=new DailyDetailsBean();
                            dailyDetailsBean.setDaily(detailsTwo.optString("daily"));
                            dailyDetailsBean.setCumulative(detailsTwo.optString("cumulative"));
                            dailyDetailsBeanArrayList.add(dailyDetailsBean);
                        }
                        JSONObject detailsThree = dailyDetails.optJSONObject("3");
                        if(detailsThree!=null){
                            DailyDetailsBean dailyDetailsBean=new DailyDetailsBean();
                            dailyDetailsBean.setDaily(detailsThree.optString("daily"));
                            dailyDetailsBean.setCumulative(detailsThree.optString("cumulative"));
                            dailyDetailsBeanArrayList.add(dailyDetailsBean);
                        }
                        JSONObject detailsFour = dailyDetails.optJSONObject("4");
                        if(detailsFour!=null){
                            DailyDetailsBean dailyDetailsBean=new DailyDetailsBean();
                            dailyDetailsBean.setDaily(detailsFour.optString("daily"));
                            dailyDetailsBean.setCumulative(detailsFour.optString("cumulative"));
                            dailyDetailsBeanArrayList.add(dailyDetailsBean);
                        }
                        JSONObject detailsFive = dailyDetails.optJSONObject("5");
                        if(detailsFive!=null){
                            DailyDetailsBean dailyDetailsBean=new DailyDetailsBean();
                            dailyDetailsBean.setDaily(detailsFive.optString("daily"));
                            dailyDetailsBean.setCumulative(detailsFive.optString("cumulative"));
                            dailyDetailsBeanArrayList.add(dailyDetailsBean);
                        }
                        JSONObject detailsSix = dailyDetails.optJSONObject("6");
                        if(detailsSix!=null){
                            DailyDetailsBean dailyDetailsBean=new DailyDetailsBean();
                            dailyDetailsBean.setDaily(detailsSix.optString("daily"));
                            dailyDetailsBean.setCumulative(detailsSix.optString("cumulative"));
                            dailyDetailsBeanArrayList.add(dailyDetailsBean);
                        }
                        JSONObject detailsSeven = dailyDetails.optJSONObject("7");
                        if(detailsSeven!=null){
                            DailyDetailsBean dailyDetailsBean=new DailyDetailsBean();
                            dailyDetailsBean.setDaily(detailsSeven.optString("daily"));
                            dailyDetailsBean.setCumulative(detailsSeven.optString("cumulative"));
                            dailyDetailsBeanArrayList.add(dailyDetailsBean);
                        }
                    }
                    // Every parsed item gets a daily list, which is empty when "daily_details" is
                    // absent, so readers see an empty list and not null.
                    caloriesBean.setDailyList(dailyDetailsBeanArrayList);
                    caloriesArrayList.add(caloriesBean);
                }
            }
            if(section==1){
                nutritionBean.setCaloriesArrayList(caloriesArrayList);
            }else if(section==2){
                nutritionBean.setVitaminsArrayList(caloriesArrayList);
            }else if(section==3){
                nutritionBean.setMineralsArrayList(caloriesArrayList);
            }
        }
    }

    @Override
    public void onFailure() {
        GeneralUtil.showToast(activity,"Server Erroe Please try Latter");
    }

    /**
     * The picker's earliest selectable date is six days before today. Its own pick callback is
     * empty; this fragment acts on a date only when a DateEvent arrives in onEvent.
     */
    private void showDatePicker() {
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DAY_OF_MONTH,-6);
        Date minDate = ca.getTime();
        pickerPopWin = new DatePickerPopWin.Builder(activity, new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(Date date, String dateDesc) {
            }
        }).textConfirm(activity.getString(R.string.done))
                .textCancel(activity.getString(R.string.cancel))
                .btnTextSize(16)
                .viewTextSize(16)
                .colorCancel(Color.parseColor("#FF454253"))
                .colorConfirm(Color.parseColor("#FF454253"))
                .setStartTime(minDate)
                .build();
        pickerPopWin.showPopWin(activity);
    }

    /**
     * Registers once per resume; the isRegistered check avoids registering twice when the fragment
     * resumes again without its view being destroyed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(eventBus!=null&&!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    /**
     * Receives the chosen date and asks for confirmation, showing it in a weekday, day and month
     * form such as "Monday 05 March".
     */
    public void onEvent(DateEvent dateEvent){
        Log.e("EventCalled","EventCalled");
        try{

            DateFormat simpleDateformat = new SimpleDateFormat("EEEE dd MMMM");
            Log.e("OutputFormat", ""+simpleDateformat.format(dateEvent.getDate()));
            String message=activity.getResources().getString(R.string.startnutrition)+" "+simpleDateformat.format(dateEvent.getDate());
            showAlertConfirmCancel(message,dateEvent.getDate());
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Inflates the custom confirm layout and sets its title before dialogConfirm attaches the
     * message and the button handlers.
     */
    public void showAlertConfirmCancel(String msg,final Date date) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.alert_dialog_confirm, null);
        TextView titleText = (TextView) dialogView.findViewById(R.id.titleText);
        titleText.setText(activity.getResources().getString(R.string.confirm));
        dialogConfirm(dialogBuilder, dialogView, msg,date);
    }

    private void dialogConfirm(AlertDialog.Builder dialogBuilder, View dialogView, String msg, final Date date) {
        dialogBuilder.setView(dialogView);
        messageText = (TextView) dialogView.findViewById(R.id.messageText);
        messageText.setText(msg+"?");
        TextView ok = (TextView) dialogView.findViewById(R.id.ok);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);

        // The dialog cannot be dismissed by back or outside touch, so only ok or cancel close it,
        // and the transparent window background lets the custom layout's own shape show.
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        // On ok, the date is saved in "MMMM dd, yyyy" form, for example "March 05, 2020", which is
        // the form showDateAlert later splits. The picker and date views are then hidden, and the
        // request is sent only if the saved date has started; otherwise the notice and a toast are
        // shown.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMMM dd, yyyy");
                    Log.e("DateAre", ""+String.valueOf(date));
                    // A failure to save is only printed, and the start-date check below then reads
                    // whatever date was stored before.
                    UserPrefrences.getInstance(activity).setStartNutritionDate(simpleDateformat.format(date.getTime()));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                pickerPopWin.dismiss();
                nutritionDate.setVisibility(View.GONE);
                showAlert.setVisibility(View.GONE);
                try {
                    int noOfStartNutritionDays = GeneralUtil.getDateFromStart(UserPrefrences.getInstance(activity).getStartNutritionDate());
                    if(noOfStartNutritionDays>0){
                        requestForNutrition();
                    }else{
                        showDateAlert();
                        GeneralUtil.showToast(activity,activity.getResources().getString(R.string.yournutrition_not_start_now));
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                alertDialog.dismiss();
            }
        });
        // On cancel, the date is not saved and the picker is shown again, so a user can pick
        // another date.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlert.setVisibility(View.GONE);
                pickerPopWin.showPopWin(activity);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * Builds the notice from the day name returned for the stored date plus day and month taken
     * from the text. For "March 05, 2020", splitting on the comma gives "March 05", and splitting
     * that on the space gives "05" and "March", so the text ends with the day name followed by "05
     * March".
     */
    private void showDateAlert() {
        try{
            layoutMsg.setVisibility(View.VISIBLE);
            String nutritionDate=GeneralUtil.getDaysName(UserPrefrences.getInstance(activity).getStartNutritionDate());
            String dateArray[]=UserPrefrences.getInstance(activity).getStartNutritionDate().split(",");
            if(dateArray!=null&&dateArray.length>0){
                String[] splitDateSt=dateArray[0].split(" ");
                // If the text before the comma has no space, only the day name is shown.
                if(splitDateSt!=null&&splitDateSt.length>1) {
                    nutritionDate=nutritionDate+" "+splitDateSt[1]+" "+splitDateSt[0];
                }
            }
            nutritionTextStarts.setText(activity.getResources().getString(R.string.your_nutrition_starts_on)+" \n"+nutritionDate);
        }catch (Exception ex){
            Log.e("ExceptionEx",ex.toString());
            ex.printStackTrace();
        }
    }
}

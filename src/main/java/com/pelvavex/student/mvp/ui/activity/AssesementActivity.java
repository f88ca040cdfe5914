/*
 * Shows one assessment result: a score ring, a radar chart of per-item rates, a line chart of past
 * scores, summary text, and a list whose adapter comes from the presenter. initData takes a held
 * assessment if there is one and styles both charts. It then either asks the presenter to load, or
 * renders the held entity at once and passes its item list to the presenter. showAssessment is the
 * single path that stores the entity and fills every chart and text view, so both chart setup
 * methods and the radar axis formatter read the same entity field. The line chart's entry
 * animation waits until the history section first scrolls into view.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.manager.AssessmentHolder;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.component.DaggerAssesementActivityComponent;
import com.pelvavex.student.di.module.AssessmentDetailModule;
import com.pelvavex.student.mvp.contract.AssessmentDetailContract;
import com.pelvavex.student.mvp.model.entity.AssementEntity;
import com.pelvavex.student.mvp.presenter.AssessmentPresenter3;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.RoundProgressBar;

import java.util.ArrayList;

public class AssesementActivity extends BaseActivity<AssessmentPresenter3> implements AssessmentDetailContract.AssessmentDetailView {

    @BindView(R.id.roundPB)
    RoundProgressBar mRoundProgressBar;
    @BindView(R.id.dampView)
    NestedScrollView mDampView;
    @BindView(R.id.userbgIV)
    ImageView mUserbgIV;
    @BindView(R.id.radarRC)
    RadarChart mChart;
    @BindView(R.id.gradeLC)
    LineChart mLineChart;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.historyLL)
    View mHistoryLL;
    @BindView(R.id.bottomLL)
    View mBottomLL;
    @BindView(R.id.createTimeTV)
    TextView mCreateTimeTV;
    @BindView(R.id.examTV)
    TextView mExamTV;
    @BindView(R.id.rateTV)
    TextView mRateTV;
    @BindView(R.id.doneNumTV)
    TextView mDoneNumTV;
    @BindView(R.id.errorNumTV)
    TextView mErrorNumTV;
    @BindView(R.id.avgTimeTV)
    TextView mAvgTimeTV;

    /**
     * Set on the first call of animateLineChart so the line chart animates only once, however
     * often the scroll listener fires.
     */
    private boolean animated=false;
    /**
     * The assessment on screen. Both chart setup methods read it, and the radar label formatter
     * reads it at draw time, so it must be set before any of them run.
     */
    private AssementEntity entity;

    @SuppressWarnings("unused")
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and injects the activity,
        // which provides the presenter used later as mPresenter.
        DaggerAssesementActivityComponent
                .builder()
                .setAppComponent(appComponent)
                .setAssesementModule(new AssessmentDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_assesement;
    }


    /**
     * getLocalVisibleRect overwrites the rect with the visible part of the history section and
     * returns false when no part of it is on screen. The result is therefore true only while the
     * section is fully scrolled out of view.
     */
    protected boolean isHistoryScrolledOut() {
        Rect rect = new Rect();
        mDampView.getHitRect(rect);
        return !mHistoryLL.getLocalVisibleRect(rect);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A held assessment lets the screen render without waiting for the presenter to load one.
        if (AssessmentHolder.getInstance().getAssessment()!=null){
            entity=AssessmentHolder.getInstance().getAssessment();
        }
        mDampView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Every scroll event that leaves some of the history section visible calls
                // animateLineChart; the animated flag turns every call after the first into a
                // no-op.
                if (!isHistoryScrolledOut()){
                    animateLineChart();
                }
            }
        });
        mChart.setWebLineWidth(1f);
        mChart.setWebColor(Color.LTGRAY);
        mChart.setWebLineWidthInner(1f);
        mChart.setWebColorInner(Color.LTGRAY);
        mChart.setWebAlpha(100);

        // Both axes animate over 1400 ms with the same easing, applied to whatever data the chart
        // holds when it draws.
        mChart.animateXY(1400, 1400,
                Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);


        mChart.setRotationEnabled(false);
        mChart.getDescription().setEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(13f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = mChart.getYAxis();
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(7f);
        // The 0 to 100 radial range matches the radar values, which are rates multiplied by 100.
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);
        mChart.getLegend().setEnabled(false);


        //折线图
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setScaleEnabled(false);
        XAxis bottomAxis=mLineChart.getXAxis();
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis is hidden, since line entries carry only their position in score order as x.
        bottomAxis.setEnabled(false);
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // Fixed 0 to 100 range, so the axis does not rescale to the scores it holds.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(getResources().getColor(R.color.line_color));
        leftAxis.setZeroLineColor(getResources().getColor(R.color.line_chart_gray));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.line_chart_gray));
        leftAxis.setDrawZeroLine(true);

        // Without a held entity the charts stay empty until the presenter delivers one to
        // showAssessment. With one, it is drawn now and its item list goes to the presenter for
        // the list below.
        if (entity==null){
            mPresenter.loadAssessments();
        }else{
            showAssessment(entity);

            mPresenter.updateAssessments(entity.getList());
        }
    }

    private void animateLineChart(){
        if (!animated){
            animated=!animated;
            // The right axis and legend are switched off only here, together with the 1500 ms x
            // animation, so they keep the chart defaults until the history section is first seen.
            mLineChart.getAxisRight().setEnabled(false);
            mLineChart.animateX(1500);
            mLineChart.getLegend().setEnabled(false);
        }
    }

    /**
     * Builds one entry per score, with x as its index and y as the score; scores 60, 72, 85 give
     * points (0,60), (1,72), (2,85).
     */
    private void setupLineChart(){
        ArrayList<Entry> values = new ArrayList<Entry>();

        for (int i = 0; i <  entity.getScores().size(); i++) {
            float score = entity.getScores().get(i).getScore();
            values.add(new Entry(i, score, null));
        }

        // When the chart already holds a dataset, as on a second showAssessment, only its values
        // are swapped, and both data and chart are notified, keeping the existing styling.
        // Otherwise a new styled dataset is created.
        if (mLineChart.getData() != null &&
                ((LineData) mLineChart.getData()).getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) ((LineData) mLineChart.getData()).getDataSetByIndex(0);
            set.setValues(values);
            ((LineData) mLineChart.getData()).notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);
            set1.setColor(getResources().getColor(R.color.line_blue));
            set1.setCircleColor(getResources().getColor(R.color.text_blue));
            set1.setLineWidth(1f);
            set1.setCircleRadius(2.5f);
            set1.setDrawCircleHole(false);
            // Values are neither sized nor drawn, so only the line, dots and fill appear.
            set1.setValueTextSize(0f);
            set1.setDrawFilled(true);
            set1.setDrawValues(false);

            // fill with a drawable from API 18 on, with a plain color below
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_blue);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(getResources().getColor(R.color.line_blue));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            LineData data = new LineData(dataSets);

            // set data
            mLineChart.setData(data);
        }

    }


    /**
     * Adds one radar entry per list item, in list order, with the item's rate in percent (as the
     * list shows it) as its value. The axis formatter uses the same list, so entry i is labelled
     * with item i's name. An empty list gives no entries.
     */
    public void setupRadarChart(){
        ArrayList<RadarEntry> entries = new ArrayList<>();

        for (int i = 0; i <  entity.getList().size(); i++) {
            // Rates are fractions scaled to percent to fit the radar's 0 to 100 axis; 0.75 becomes
            // 75.
            float rate=entity.getList().get(i).getRate()*100;
            entries.add(new RadarEntry(rate));
        }

        RadarDataSet set1 = new RadarDataSet(entries, null);
        set1.setColor(Color.rgb(0, 121, 254));
        set1.setFillColor(Color.rgb(0, 121, 254));
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(1f);
        set1.setDrawHighlightCircleEnabled(false);
        set1.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        RadarData data = new RadarData(dataSets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.BLACK);

        mChart.setData(data);
        // Forces a redraw with the new data, which also runs the label formatter against the
        // current entity.
        mChart.invalidate();
    }

    @SuppressWarnings("unused")
    @Override
    public void showLoading() {
        LoadingDialog.show(this,null);
    }

    @SuppressWarnings("unused")
    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    @SuppressWarnings("unused")
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Any open loading dialog is closed before the message is handed to ArmsUtils.makeText.
        LoadingDialog.dismiss(this);

        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Context provideContext() {
        return this;
    }

    @Override
    public void setAssessmentAdapter(RecyclerView.Adapter adapter) {
        // The presenter owns the adapter. This screen only attaches it with a vertical linear
        // layout and a slide-in-down animator whose add and remove animations last 80 ms.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInDownAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(80);
        mRecyclerView.getItemAnimator().setRemoveDuration(80);
    }

    @Override
    public void showAssessment(AssementEntity entity) {
        this.entity=entity;

        mRoundProgressBar.setProgress(entity.getScore());
        mRoundProgressBar.showScore(entity.getScore());
        // The formatter is installed before setupRadarChart, so radar labels come from the entity
        // just stored.
        mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is cast to int and taken modulo the list size to pick an item;
                // with 5 items, value 6 maps to item 1.
                String string=AssesementActivity.this.entity.getList()
                        .get((int)value%AssesementActivity.this.entity.getList().size()).getName();
                // A null or empty name is returned unchanged. Longer names are cut to their first
                // 4 characters, so Reading becomes Read.
                if (TextUtils.isEmpty(string)){
                    return string;
                }
                return string.length()>4?string.substring(0,4):string;
            }
        });
        setupRadarChart();
        setupLineChart();
        // Makes the bottom summary section visible once there is an assessment to show.
        mBottomLL.setVisibility(View.VISIBLE);

        // The update time is in Unix seconds and is cast to long for the formatter.
        mCreateTimeTV.setText(DateUtils.formatUnixSeconds((long) entity.getUpdateTime()));
        // The text view's current text serves as the format pattern for the exam name, so a later
        // call formats the already filled text.
        mExamTV.setText(String.format(mExamTV.getText().toString(),entity.getExamName()));
        mAvgTimeTV.setText(entity.getAvgCompletedTime()+"s");
        mErrorNumTV.setText(""+entity.getErrorNumber());
        mDoneNumTV.setText(""+entity.getCompletedNumber());
        // The correct rate is a fraction; multiplying by 100 and casting truncates, so 0.856 shows
        // as 85%.
        mRateTV.setText(((int)(entity.getCorrectRate()*100))+"%");
    }


}

/*
 * Backs the home screen list. Position 0 is a line chart, position 1 the assigned-order entry, and
 * the rest is either a single no-order row or one grab-order row per element of orders, read at
 * position - 2. getCount sets hasOrders, which getItemViewType then reads, so the row count must
 * be computed before view types are asked for. Chart, assigned-order and no-order views route
 * their taps through this adapter's onClick, while each grab button gets its own
 * GrabOrderClickListener. The chart plots graphData once setGraphData supplies it and random
 * values before that.
 */
package com.meldarex.meijia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.meldarex.meijia.activity.first.AssignedOrderActivity;
import com.meldarex.meijia.activity.first.GraphViewSubActivity;
import com.meldarex.meijia.activity.msg.QuestionActivity;
import com.meldarex.meijia.activity.user.CompanyInfoActivity;
import com.meldarex.meijia.activity.user.DesignerInfoActivity;
import com.meldarex.meijia.activity.user.MyProductActivity;
import com.meldarex.meijia.bean.BeanBuyer;
import com.meldarex.meijia.bean.BeanConstructionOrder;
import com.meldarex.meijia.bean.BeanDesignOrder;
import com.meldarex.meijia.bean.BeanOrder;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.bean.XBeanGraphView;
import com.meldarex.meijia.bean.XBeangGrapOrder;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.manager.UserPreferenceManager;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.widget.MyLineChart;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 首页的adapter
 */
public class HomeAdapter extends BaseAdapter implements View.OnClickListener{

    /**
     * View type ids; they must stay within 0..3 because getViewTypeCount reports four types.
     */
    private static final int GRAPH = 0;
    private static final int ITEM_1_ORDER = 1;
    private static final int ITEM_2_NO_ORDER = 2;
    private static final int ITEM_3_GRAB_ORDER = 3;

    Activity activity;
    ArrayList<XBeangGrapOrder> orders;
    /**
     * Written only in getCount, so it reflects the orders list as of the most recent count.
     */
    private boolean hasOrders = false;

    /**
     * Null until setGraphData is called; createChartData falls back to random points while it is
     * null.
     */
    private XBeanGraphView graphData;

    public HomeAdapter(Activity activity,
            ArrayList<XBeangGrapOrder> orders) {
        super();
        this.activity = activity;
        // The list is kept by reference, so entries the caller adds or removes show up after
        // notifyDataSetChanged.
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // Two fixed rows plus the order rows: 5 orders give 7 rows, and an empty list gives 3, the
        // third being the no-order row.
        int count = 3;
        if (orders.size() > 0) {
            hasOrders = true;
            count = 2 + orders.size();
        } else if (orders.size() == 0) {
            hasOrders = false;
            count = 3;
        }
        return count;
    }

    @Override
    public Object getItem(int item) {
        return null;
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Derived from position and hasOrders; a recycled convertView comes from the same type's
        // pool, so its tag matches the holder cast below.
        int type = getItemViewType(position);
        // Views and holders are built only for a fresh row; the bind switch below runs for fresh
        // and recycled rows alike.
        if (convertView == null) {
            switch (type) {
                case GRAPH:
                    // 图表
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_index_graphview, null);
                    GraphHolder graphHolder = new GraphHolder();
                    graphHolder.layout = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
                    graphHolder.lineChart = (MyLineChart) convertView.findViewById(R.id.myLineChart1);
                    convertView.setTag(graphHolder);
                    break;

                case ITEM_1_ORDER:
                    // 已有订单
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_index_myorder, null);
                    // The assigned-order row keeps no holder because nothing in it is bound per
                    // position; its listener is set once here.
                    convertView.findViewById(R.id.tv_assigned_order).setOnClickListener(this);
                    break;

                case ITEM_2_NO_ORDER:
                    // 没有订单
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_index_noorder, null);
                    NoOrderHolder noOrderHolder = new NoOrderHolder();
                    convertView.findViewById(R.id.linear_publish_works).setOnClickListener(this);
                    convertView.findViewById(R.id.linear_answer_question).setOnClickListener(this);
                    convertView.findViewById(R.id.linear_perfect_infomation).setOnClickListener(this);
                    noOrderHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                    noOrderHolder.valueText = (TextView) convertView.findViewById(R.id.tv_value);
                    convertView.setTag(noOrderHolder);
                    break;
                case ITEM_3_GRAB_ORDER:
                    // 抢单
                    convertView = LayoutInflater.from(activity).inflate(R.layout.item_index_graborder, null);
                    GrabOrderHolder grabOrderHolder = new GrabOrderHolder();
                    grabOrderHolder.grabButton = (Button) convertView.findViewById(R.id.bt_grapOrder);
                    grabOrderHolder.logoImage = (ImageView) convertView.findViewById(R.id.image_orderLogo);
                    grabOrderHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                    grabOrderHolder.assignedDateText = (TextView) convertView.findViewById(R.id.tv_orderAssigned_date);
                    grabOrderHolder.measureDateText = (TextView) convertView.findViewById(R.id.tv_measure_date);
                    grabOrderHolder.areaText = (TextView) convertView.findViewById(R.id.tv_area);
                    grabOrderHolder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
                    convertView.setTag(grabOrderHolder);
                    break;
            }
        }

        switch (type) {
            case GRAPH:
                // 图表
                GraphHolder graphHolder = (GraphHolder) convertView.getTag();
                // The chart is rebuilt on every bind, so without graphData the random points
                // change each time the row is redrawn.
                this.initChart(graphHolder.lineChart);
                graphHolder.layout.setOnClickListener(this);
                break;
            case ITEM_1_ORDER:
                // 已有订单
                break;
            case ITEM_2_NO_ORDER:
                // 没有订单
                if (UserPreferenceManager.getInstance().isUserInfoComplete()) {
                    NoOrderHolder noOrderHolder = (NoOrderHolder) convertView.getTag();
                    convertView.findViewById(R.id.linear_perfect_infomation).setVisibility(View.GONE);
                    noOrderHolder.titleText.setText("请等待系统派单");
                }
                break;
            case ITEM_3_GRAB_ORDER:
                // 抢单
                final GrabOrderHolder grabOrderHolder = (GrabOrderHolder) convertView.getTag();
                // 抢单
                grabOrderHolder.grabButton.setOnClickListener(new GrabOrderClickListener(this, orders.get(position - 2)));
                XBeangGrapOrder order = orders.get(position - 2);
                System.out.println("待抢订单数量:" + orders.size());
                BeanOrder body = order.getOrder();
                // 时间差
                grabOrderHolder.assignedDateText.setText(TextDateUtil.formatTimeAgo(body.getCreated_at()));
                // The four fields are cleared first so a recycled row never keeps values from the
                // order it showed before.
                grabOrderHolder.titleText.setText("");
                grabOrderHolder.areaText.setText("");
                grabOrderHolder.measureDateText.setText("");
                grabOrderHolder.moneyText.setText("");
                // The body is cast according to its body_type string. Any other type leaves title,
                // area, measure date and money empty.
                if ("ConstructionOrder".equals(body.getBody_type())) {
                    // 如果是装修单
                    BeanConstructionOrder orderBody = (BeanConstructionOrder) body.getBody();
                    grabOrderHolder.titleText.setText(orderBody.getAddress());// 订单地址
                    // An acreage of 90 shows as "90㎡".
                    grabOrderHolder.areaText.setText(orderBody.getAcreage() + "㎡");// 面积
                    // 测量日期
                    String waitTime = TextDateUtil.formatChineseDate(orderBody.getFree_time());
                    // A null result leaves the measure date empty.
                    if (waitTime != null)
                        grabOrderHolder.measureDateText.setText(waitTime.toString());
                    // A budget of 5 to 10 shows as "5-10万".
                    grabOrderHolder.moneyText.setText(orderBody.getBudget_min() + "-" + orderBody.getBudget_max() + "万");
                } else if ("DesignOrder".equals(body.getBody_type())) {
                    // 如果是设计单
                    BeanDesignOrder orderBody = (BeanDesignOrder) body.getBody();
                    grabOrderHolder.titleText.setText(orderBody.getAddress());// 订单地址
                    grabOrderHolder.areaText.setText(orderBody.getAcreage() + "㎡");// 面积
                    // 测量日期
                    String waitTime = TextDateUtil.formatChineseDate(orderBody.getFree_time());
                    if (waitTime != null)
                        grabOrderHolder.measureDateText.setText(waitTime.toString());
                    grabOrderHolder.moneyText.setText(orderBody.getBudget_min() + "-" + orderBody.getBudget_max() + "万");
                }
                BeanBuyer buyer = body.getBuyer();
                ImageLoader2.getInstance().displayImage(null, grabOrderHolder.logoImage, false);
                // The avatar is loaded only when both the buyer and the avatar exist; otherwise
                // logoImage stays empty.
                if (buyer != null) {
                    BeanUserFile logoBean = buyer.getAvatar();
                    if (logoBean != null) {
                        ImageLoader2.getInstance().displayImage(logoBean.getUrl(), grabOrderHolder.logoImage, false);
                    }
                }
                break;
        }
        return convertView;
    }

    /**
     * Holders cache a row's child views; each is stored as the row's tag when the row is inflated
     * and read back on every bind.
     */
    private class GraphHolder {
        public LinearLayout layout;
        public MyLineChart lineChart;
    }

    private class NoOrderHolder {
        public TextView titleText;
        private TextView valueText;
    }

    private class GrabOrderHolder {
        public TextView moneyText;
        public TextView areaText;
        public TextView measureDateText;
        public TextView assignedDateText;
        public TextView titleText;
        public ImageView logoImage;
        public Button grabButton;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are fixed types; every later position is a grab-order row when
        // hasOrders is true and the no-order row otherwise.
        int type ;
        if (hasOrders) {
            type = ITEM_3_GRAB_ORDER;
        } else {
            type = ITEM_2_NO_ORDER;
        }

        switch (position) {
            case 0:
                type = GRAPH;
                break;
            case 1:
                type = ITEM_1_ORDER;
                break;

            default:
                break;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Four layouts: chart, assigned order, no order and grab order; the recycler keeps one
        // pool per type.
        return 4;
    }

    /**
     * Shared by the chart layout, the assigned-order row and the three no-order entries; dispatched
     * by view id.
     */
    @Override
    public void onClick(View v) {
        Intent i = null;
        switch (v.getId()) {
            case R.id.linearLayout1: //  图表被点击
                i = new Intent(activity, GraphViewSubActivity.class);
                activity.startActivity(i);
                break;
            case R.id.tv_assigned_order: // 已分配订单
                i = new Intent(activity, AssignedOrderActivity.class);
                activity.startActivity(i);
                break;
            case R.id.linear_publish_works: // 发布作品
                i = new Intent(activity, MyProductActivity.class);
                activity.startActivity(i);
                break;
            case R.id.linear_answer_question: // 专业问答
                i = new Intent(activity, QuestionActivity.class);
                activity.startActivity(i);
                break;
            case R.id.linear_perfect_infomation: // 完善信息
                UserPreferenceManager preferenceManager = UserPreferenceManager.getInstance();
                // User type "1" opens the company form and "2" the designer form; any other type
                // leaves the tap without effect.
                if (preferenceManager.getUserType().equals("1")) {
                    // BOSS
                    i = new Intent(activity, CompanyInfoActivity.class);
                    activity.startActivity(i);
                } else if (preferenceManager.getUserType().equals("2")) {
                    // 设计师
                    i = new Intent(activity, DesignerInfoActivity.class);
                    activity.startActivity(i);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Styles the chart, gives it a ViewCountFormatter and an EmptyChartListener built on this
     * adapter, and installs fresh data from createChartData; the Y axis is limited to five labels.
     */
    private void initChart(MyLineChart lineChart) {
        lineChart.w(false);// disable description text
        lineChart.setDrawVerticalGrid(false);
        lineChart.setDrawHorizontalGrid(false);
        lineChart.setDescription("　");
        int color = Color.parseColor("#DCDCDC");
        lineChart.getXLabels().setTextColor(color);
        lineChart.getYLabels().setTextColor(color);
        lineChart.setTouchEnabled(true);// enable touch gestures
        lineChart.setValueFormatter(new ViewCountFormatter(this));
        lineChart.setOnChartValueSelectedListener(new EmptyChartListener(this));
        lineChart.h(color);// set the color of the chart's background
        lineChart.setNoDataText("");
        lineChart.setDrawBorder(false);// hide border
        lineChart.a(color);// set the color for the legend text
        lineChart.h(1f);// set the size for the legend text
        lineChart.setScaleEnabled(false);// disable scaling
        lineChart.setDrawXLabels(true);
        lineChart.getXLabels().setPosition(com.github.mikephil.charting.utils.XLabels.XLabelPosition.BOTTOM);// 设置X轴的说明在上面还是下面
        lineChart.setData(createChartData());
        lineChart.d(color);// 设置picker的字体颜色与线的颜色一致
        lineChart.getYLabels().setLabelCount(5);// set the number of permitted labels 设置Y轴上数值的个数
    }

    private LineData createChartData() {
        // getDateLabels yields five labels, so the loop builds four entries (i = 0..3) and the
        // fifth, blank label gets no point.
        ArrayList<Entry> values = new ArrayList<Entry>();

        for (int i = 0; i < getDateLabels().size()-1; i++) {
            // Math.random() * 650 truncates to 0..649, so fallback points lie in 40..689; the
            // value is only used when graphData is null.
            int val = (int) (Math.random() * (650)) + 40;//设置随机点的数值
            // With graphData, entries 0..3 come from getOne to getFour in order; the default
            // branch is not reached while the loop stops at 3.
            if (graphData != null) {
                switch (i) {
                case 0:
                    values.add(i, new Entry(graphData.getOne(), i));
                    break;
                case 1:
                    values.add(i, new Entry(graphData.getTwo(), i));
                    break;
                case 2:
                    values.add(i, new Entry(graphData.getThree(), i));
                    break;
                case 3:
                    values.add(i, new Entry(graphData.getFour(), i));
                    break;

                default:
                    break;
                }
            } else {
                values.add(new Entry(val, i));
            }
        }

        // The empty string leaves the data set without a legend name.
        LineDataSet set1 = new LineDataSet(values, "");
        set1.setLineWidth(1f);
        set1.setCircleSize(5f);// 设置线点的半径大小
        set1.setFillColor(Color.parseColor("#F3DCE8"));
        set1.setColor(Color.parseColor("#FF9FCF"));
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1);
        // A fresh getDateLabels list supplies the five X labels, one more than the number of
        // entries.
        LineData data = new LineData(getDateLabels(), dataSets);
        return data;
    }

    /**
     * Builds five X labels: the day of month three days ago, then 前天, 昨天, 今天 and a blank. On the
     * 15th the first label is "12"; on the 2nd Calendar rolls back into the previous month, giving
     * "29" after a 30-day month.
     */
    private ArrayList<String> getDateLabels() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -3);
        ArrayList<String> data = new ArrayList<String>();
        data.add(cal.get(Calendar.DAY_OF_MONTH) + "");
        data.add("前天");
        data.add("昨天");
        data.add("今天");
        data.add("");
        return data;
    }

    /**
     * Replaces the chart source and redraws the list, so the next chart bind plots the four
     * supplied values instead of random ones.
     */
    public void setGraphData(XBeanGraphView graphData) {
        this.graphData = graphData;
        notifyDataSetChanged();
    }
}

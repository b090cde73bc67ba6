/*
 * Hosts a pager of per-district weather pages. It inflates the data-bound layout, pushes the
 * header below the status bar, builds a DistrictAdapter from AppState's districts and links it to
 * the tab layout, and observes the view model's LiveData streams. It registers on the EventBus in
 * onCreate and unregisters in onDestroy. In between, each DistrictChangedEvent edits the adapter's
 * district list and its position-keyed fragment map in place, then refreshes the view model's
 * current district and the indicator flag from AppState.
 */
package com.brivevel.weather.home

import com.google.android.material.tabs.TabLayoutMediator

import tasks.DelayedAction

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import androidx.databinding.DataBindingUtil

import app.raldatra.LiveDataObserver

import app.accessibility2.ViewCallbackAdapter

import app.databinding.TabbedWeatherBinding

import weather.ui.LayoutHeightListener
import weather.ui.LiveDataHandler
import weather.ui.PageChangeDispatcher
import weather.ui.PagerDataObserver
import weather.ui.WeatherViewModel

import app.home.WeatherFragment

import adapter.DistrictAdapter

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels

import com.brivevel.weather.R
import com.brivevel.weather.base.BaseActivity
import com.brivevel.weather.bean.DistrictInfo

import org.greenrobot.eventbus.ThreadMode

import events.DistrictChangedEvent

import androidx.core.view.ViewCompat

import insets.InsetsListener

import state.AppState

import app.location.AppUtils.dpToPx
import app.location.AppUtils.getStatusBarHeight

class MainActivity :
    BaseActivity() {

    /**
     *ViewModel是与视图相关数据和逻辑的中心点，而Binding则是连接这些数据和逻辑到UI的桥梁。
     */
    val viewModel: WeatherViewModel by viewModels()

    /**
     * ViewDataBinding 是一个生成的类，它持有布局中绑定表达式的引用和对象的引用。
     */
    lateinit var binding: TabbedWeatherBinding

    // 城市页面的适配器
    @JvmField var pagerAdapter: DistrictAdapter? = null

    @JvmField var locationAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // 调用父类的 onCreate() 方法以确保正确地初始化 Activity。
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent; the view model is bound before the root becomes
        // the content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.tabbed_weather, null, false)
        /**
         * 这是关键步骤，告诉binding当前使用的ViewModel。
         */

        binding.viewModel = viewModel


        // 将 binding 的根视图设置为 Activity 的内容视图。
        setContentView(binding.root)

        // If no districts are set
        if (AppState.instance.districts().isEmpty()) {
            // An empty AppState only opens the district screen; the rest of onCreate still runs,
            // so the pager is built with an empty list.
            viewModel.openDistrictScreen()
        }

        // Adjust the margin of the ConstraintLayout
        val constraintLayout = binding.constraintLayout
        // The cast needs the constraint layout's parent to supply MarginLayoutParams; any other
        // type throws ClassCastException.
        val layoutParams =
            constraintLayout.layoutParams as ViewGroup.MarginLayoutParams
        val statusBarHeight = getStatusBarHeight(this@MainActivity)
        // The top margin is the status bar height plus 5 dp converted by dpToPx; if they return 63
        // and 13, the margin is 76.
        layoutParams.topMargin = statusBarHeight + dpToPx(
            this@MainActivity,
            5.0f
        )
        // Despite its name, this holds the full top margin, status bar plus the 5 dp, and is the
        // value handed to LayoutHeightListener.
        var statusBarHeight0 = layoutParams.topMargin
        // Assigning the params back makes the view request a new layout; changing the margin alone
        // would not.
        constraintLayout.layoutParams = layoutParams

        // Add a LayoutHeightListener
        val viewTreeObserver = constraintLayout.viewTreeObserver
        // Adding a listener to a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, hence the check.
        if (viewTreeObserver.isAlive) viewTreeObserver.addOnGlobalLayoutListener(
            LayoutHeightListener(
                this@MainActivity,
                statusBarHeight0,
                constraintLayout
            )
        )

        // Initialize the ViewPager and TabLayout
        binding.viewPager.offscreenPageLimit = 3
        // The adapter is kept in pagerAdapter so handleEvent can edit it, and receives a copy of
        // AppState's districts from toList(), so later edits change the adapter's list and not
        // AppState's.
        binding.viewPager.adapter = DistrictAdapter(
            this@MainActivity
        ).also { districtAdapter ->
            pagerAdapter = districtAdapter
            pagerAdapter?.setDistricts(AppState.instance.districts().toList())
        }
        binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(FIRST_PAGE, this))
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet, so this must
        // follow the adapter assignment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager,
            ViewCallbackAdapter(
                2,
                this@MainActivity
            )
        ).attach()

        // 注册EventBus订阅
        EventBus.getDefault().register(this@MainActivity)

        // Observe the city live data
        viewModel.cityLiveData.observe(
            this@MainActivity,
            LiveDataObserver(LiveDataHandler(this@MainActivity, 0), 4)
        )

        // Observe the error live data (no weather at all)
        viewModel.errorLiveData.observe(
            this@MainActivity,
            LiveDataObserver(LiveDataHandler(this@MainActivity, 1), 4)
        )

        // Observe the offline live data
        viewModel.offlineLiveData.observe(
            this@MainActivity,
            LiveDataObserver(LiveDataHandler(this@MainActivity, 2), 4)
        )

        // Observe the loading state live data
        viewModel.stateLiveData.observe(
            this@MainActivity,
            LiveDataObserver(LiveDataHandler(this@MainActivity, 3), 4)
        )

        // Observe the loaded live data
        viewModel.loadedLiveData.observe(
            this@MainActivity,
            LiveDataObserver(LiveDataHandler(this@MainActivity, 4), 4)
        )

        val dataSetObserver = PagerDataObserver(1, this@MainActivity)
        // pagerAdapter was set during construction above, so this observer is registered and
        // receives the notifications sent from handleEvent.
        pagerAdapter?.registerAdapterDataObserver(dataSetObserver)

        // Handles the layout in full screen mode
        val contentView = findViewById<View>(android.R.id.content)!!
        // The insets listener goes on android.R.id.content, the frame that holds the inflated
        // layout.
        ViewCompat.setOnApplyWindowInsetsListener(
            contentView,
            InsetsListener(8)
        )
    }

    override fun isRealtimeWeatherActivity(): Boolean {
        return true
    }

    // 在MainActivity中覆写onDestroy方法
    override fun onDestroy() {
        // Unregistering matches the register call in onCreate, so the bus drops its reference to
        // the destroyed activity.
        super.onDestroy()

        // 取消订阅EventBus
        EventBus.getDefault().unregister(this)
    }

    override fun shouldApplyStatusBarStyle(): Boolean {
        return false
    }

    companion object {
        const val FIRST_PAGE: Int = 0
    }

    /**
     * 接收区域改变的事件总线
     *
     * 它接受一个 org.greenrobot.eventbus.ThreadMode 枚举，可以指定线程。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: DistrictChangedEvent) {
        // With no adapter the whole event is ignored, including the current-district and indicator
        // updates below.
        if (pagerAdapter != null) {
            if (event.reset) {
                // A reset replaces the adapter's list with a fresh copy of AppState's districts,
                // then runs the DelayedAction on the pager 100 ms later.
                pagerAdapter?.setDistricts(AppState.instance.districts().toList())
                val viewPager = binding.viewPager
                viewPager.postDelayed(DelayedAction(11, viewPager), 100)
            } else {
                // fragments maps adapter positions to created WeatherFragment instances; its keys
                // must shift in step with the district list, or a page would show another
                // district's fragment.
                val fragments: MutableMap<Int, WeatherFragment> = pagerAdapter!!.fragments
                val existingDistricts: MutableList<DistrictInfo> =
                    pagerAdapter!!.districts
                val district = event.district
                // Handle adding a new district
                if (event.added) {
                    if (district != null) {
                        existingDistricts.add(0, district)

                        // Shift fragments to new positions
                        for (i in existingDistricts.size - 1 downTo 1) {
                            // Copying key i-1 to i from the top index down moves each fragment up
                            // one before its old slot is overwritten; with [N, A, B] this copies 1
                            // to 2, then 0 to 1, and key 0 is removed afterwards. Ascending order
                            // would copy one fragment into every slot.
                            val fragment = fragments[i - 1]
                            if (fragment != null) {
                                fragments[i] = fragment
                            }
                        }

                        // Remove the old fragment at position 0
                        fragments.remove(0)

                        // Notify the adapter of the changes
                        pagerAdapter!!.notifyItemRangeInserted(0, 1)
                        // Pages after the inserted one are rebound only when any exist; with three
                        // districts this notifies positions 1 and 2.
                        if (existingDistricts.size > 1) {
                            pagerAdapter!!.notifyItemRangeChanged(
                                1,
                                existingDistricts.size - 1
                            )
                        }
                        // The pager keeps the page it showed, now one position on: show the new first page.
                        binding.viewPager.postDelayed(DelayedAction(11, binding.viewPager), 100)
                    }
                } else {
                    // Handle removing an existing district
                    if (district != null) {
                        // indexOf matches by DistrictInfo equality; an unknown district changes
                        // nothing here.
                        val position = existingDistricts.indexOf(district)
                        if (position != -1) {
                            existingDistricts.removeAt(position)
                            fragments.remove(position)
                            // The later pages move down one position, and their fragments' keys with them.
                            for (i in position until existingDistricts.size) {
                                // Walking upward is correct here because each key is removed
                                // before its fragment is written one lower; removing position 1
                                // from [A, B, C, D] leaves size 3 and moves key 2 to 1, then key 3
                                // to 2.
                                val fragment = fragments.remove(i + 1)
                                if (fragment != null) {
                                    fragments[i] = fragment
                                }
                            }

                            // Notify the adapter of the removal
                            pagerAdapter!!.notifyItemRangeRemoved(position, 1)
                            // Only pages after the removed one are rebound, and only if any
                            // remain; in the example this notifies positions 1 and 2.
                            if (position < existingDistricts.size) {
                                pagerAdapter!!.notifyItemRangeChanged(
                                    position,
                                    existingDistricts.size - position
                                )
                            }
                        }
                    }
                }
            }

            // Update the current district
            if (!AppState.instance.districts().isEmpty()) {
                // The current district becomes AppState's first entry; when AppState is empty it
                // keeps its previous value, while the indicator flag below is set false for zero
                // or one district.
                viewModel.currentDistrict = AppState.instance.districts().peekFirst()
            }

            // Show the tab indicator only when there is more than one district
            viewModel.loadingState.set(
                AppState.instance.districts().size > 1
            )
        }
    }
}

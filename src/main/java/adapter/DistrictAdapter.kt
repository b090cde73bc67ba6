/*
 * Pages the saved districts into WeatherFragments, one per district, and keeps the pager in step
 * when that list is replaced. setDistricts swaps in a copy of the new list and diffs it against
 * the old one by district key. The pager then moves, inserts or removes only the pages that
 * changed instead of rebuilding all of them. getItemId and containsItem use the same key, so
 * FragmentStateAdapter can match the fragments it keeps to districts. createFragment runs only
 * when the pager needs a page, and it records the page under its position at that time.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.WeatherFragment
import app.location.AppUtils
import com.brivevel.weather.bean.DistrictInfo

/**
 * The home pager: one WeatherFragment per saved district. Each page's presenter is given its
 * district here, the only place that knows it. Fragments are kept by position for MainActivity.
 */
class DistrictAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragments: MutableMap<Int, WeatherFragment> = HashMap()
    @JvmField var districts: MutableList<DistrictInfo> = ArrayList()

    fun setDistricts(list: List<DistrictInfo>) {
        val old = districts
        districts = list.toMutableList()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size
            override fun getNewListSize(): Int = districts.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                AppUtils.getDistrictKey(old[oldPosition]) == AppUtils.getDistrictKey(districts[newPosition])
            // Contents are never compared, so a district whose key is unchanged keeps its page
            // even when its other fields differ.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean = true
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = districts.size

    override fun createFragment(position: Int): Fragment {
        val fragment = WeatherFragment()
        fragment.getIndexViewModel().district = districts[position]
        fragments[position] = fragment
        return fragment
    }

    // Pages are inserted and removed, so ids follow the district, not the position.
    override fun getItemId(position: Int): Long = AppUtils.getDistrictKey(districts[position]).toLong()

    override fun containsItem(itemId: Long): Boolean = districts.any { AppUtils.getDistrictKey(it).toLong() == itemId }
}

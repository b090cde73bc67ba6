@file:JvmName("WeatherContent")

package app.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.GridItem
import app.home.IndexViewModel
import app.location.AppUtils
import com.brivevel.weather.R
import com.brivevel.weather.index.ui.IndexActivity
import forecast.DailyForecastState
import weather.DailyWeatherGridItem
import weather.DailyWeatherPageInfo
import weather.TabData

// The life-index card (home page through WeatherComposeLambda kind 3, IndicesActivity through the
// other kinds) and the daily forecast page (DailyWeatherActivity, kind 2), plus the start of the
// index detail page that the card's tiles open.

private val TitleText = Color(0xFF222222)
private val MainText = Color(0xFF2D3C4D)
private val SecondaryText = Color(0xFF5C5C5C)
private val Accent = Color(0xFF4C91EA)
private val Avoid = Color(0xFFFE280E)

/**
 * The life-index card: header with the date, lunar and solar-term texts, 宜/忌 tags when filled,
 * the index tiles (a click opens the index detail page) and, when the tiles are folded, the
 * "more indices" button, which calls vm.reset().
 */
@Composable
fun indicesScreen(vm: IndexViewModel) {
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 8.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(Modifier.padding(15.dp)) {
            Row {
                Text("生活指数", Modifier.alignByBaseline(), color = TitleText, fontSize = 17.sp)
                Text(vm.dateText.value as String, Modifier.padding(start = 10.dp).alignByBaseline(), color = SecondaryText, fontSize = 13.sp)
            }
            Spacer(Modifier.height(10.dp))
            Text(vm.lunarText.value as String, color = MainText, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text(vm.solarText.value as String, color = SecondaryText, fontSize = 13.sp)
            @Suppress("UNCHECKED_CAST")
            TagSection("宜", vm.suitableItems.value as List<String>, Accent)
            @Suppress("UNCHECKED_CAST")
            TagSection("忌", vm.avoidItems.value as List<String>, Avoid)
            HorizontalDivider(Modifier.padding(vertical = 12.dp), 0.5.dp, Color(0xFFADADAD))
            @Suppress("UNCHECKED_CAST")
            ItemGrid(vm.indexItems.value as List<GridItem>) { vm.openIndexDetail(it) }
            if (vm.showAllFlag.value as Boolean) {
                Button(
                    { vm.reset() },
                    Modifier.fillMaxWidth().padding(top = 12.dp),
                    colors = ButtonDefaults.buttonColors(Color.Transparent, Accent),
                    border = BorderStroke(1.dp, Color(0xFF65A7F7)),
                ) {
                    Text(stringResource(R.string.more_indices), fontSize = 16.sp)
                }
            }
        }
    }
}

/** A coloured label and its items on one line; nothing when there are no items. */
@Composable
private fun TagSection(label: String, items: List<String>, color: Color) {
    if (items.isEmpty()) return
    Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.background(color, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp), color = Color.White, fontSize = 16.sp)
        Text(items.joinToString(" "), Modifier.padding(start = 8.dp), color = MainText, fontSize = 16.sp)
    }
}

/** Index tiles four to a line: icon, the index's verdict and its name. */
@Composable
private fun ItemGrid(items: List<GridItem>, onClick: (GridItem) -> Unit) {
    for (line in items.chunked(4)) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            for (item in line) {
                Column(Modifier.weight(1f).clickable { onClick(item) }, horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painterResource(item.imageRes), null, Modifier.size(28.dp))
                    Text(item.title, color = MainText, fontSize = 14.sp)
                    Text(stringResource(item.subtitle), color = SecondaryText, fontSize = 12.sp)
                }
            }
            repeat(4 - line.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}

/**
 * The daily forecast page: a scrolling row of day tabs, then the chosen day's weather, details
 * and life indices. The day clicked on the home page (state.selectedIndex) is shown first.
 */
@Composable
fun dailyWeatherScreen(state: DailyForecastState) {
    @Suppress("UNCHECKED_CAST")
    val tabs = state.tabs.value as List<TabData>
    @Suppress("UNCHECKED_CAST")
    val pages = state.pages.value as List<DailyWeatherPageInfo>
    if (pages.isEmpty()) return
    var selected by remember(pages) { mutableIntStateOf(state.selectedIndex.coerceIn(0, pages.size - 1)) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
            tabs.forEachIndexed { index, tab ->
                val color = if (index == selected) Accent else SecondaryText
                Column(
                    Modifier.clickable { if (index < pages.size) selected = index }.padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(tab.dayOfWeek, color = color, fontSize = 15.sp)
                    Text(tab.date, color = color, fontSize = 12.sp)
                    Text(tab.interval, color = color, fontSize = 11.sp)
                }
            }
        }
        DailyPage(pages[selected])
    }
}

/** One day: icon, temperature range and weather, the detail values, then the day's indices. */
@Composable
private fun DailyPage(page: DailyWeatherPageInfo) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).navigationBarsPadding().padding(15.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(page.weather.drawable), null, Modifier.size(58.dp))
            Column(Modifier.padding(start = 15.dp)) {
                Text(page.weather.temperatureRange, color = MainText, fontSize = 36.sp)
                Text(page.weather.weather, color = MainText, fontSize = 16.sp)
            }
        }
        Spacer(Modifier.height(12.dp))
        @Suppress("UNCHECKED_CAST")
        for (line in (page.indicators as List<DailyWeatherGridItem>).chunked(3)) {
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.Start) {
                for (item in line) {
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(item.level, color = MainText, fontSize = 16.sp)
                        Text(item.index, color = SecondaryText, fontSize = 12.sp)
                    }
                }
                repeat(3 - line.size) { Spacer(Modifier.weight(1f)) }
            }
        }
        val indexInfo = page.indexInfo
        if (indexInfo != null) {
            HorizontalDivider(Modifier.padding(vertical = 12.dp), 0.5.dp, Color(0xFFADADAD))
            Text(indexInfo.date, color = TitleText, fontSize = 17.sp)
            Text(indexInfo.almanac, color = MainText, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text(indexInfo.chineseEra, color = SecondaryText, fontSize = 13.sp)
            Spacer(Modifier.height(8.dp))
            @Suppress("UNCHECKED_CAST")
            ItemGrid(indexInfo.indices as List<GridItem>) {}
        }
    }
}

/**
 * Opens IndexActivity for one index (titleRes, a GridItem.subtitle) over the given day groups
 * (app.index.model.IndexGroup), on tab current. The groups travel through AppUtils' object cache.
 */
fun openDetailPage(context: Context, titleRes: Int, groups: List<*>, current: Int) {
    val intent = Intent(context, IndexActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val bundle = Bundle()
    bundle.putInt("key_index_title", titleRes)
    bundle.putString("key_index_data", AppUtils.putObjectToCache(groups))
    bundle.putInt("key_current_item", current)
    intent.putExtras(bundle)
    context.startActivity(intent)
}

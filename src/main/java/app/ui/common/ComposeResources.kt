@file:JvmName("ComposeResources")

package app.ui.common

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.home.GridItem
import app.index.model.IndexCardState
import app.model.DetailItem
import app.index.viewmodel.ScrollState
import app.weather.ui2.WeatherViewModel
import com.brivevel.weather.R

// The realtime weather page (RealtimeWeatherActivity, through WeatherComposeLambda kind 0): a header
// card (refresh time, temperature, icon, weather, detail rows), the air quality card (AQI badge in
// the level colour, quality, level text, one row per pollutant) and a footer clear of the
// navigation bar, all read from app.weather.ui2.WeatherViewModel.

private val MainText = Color(0xFF333333)
private val SecondaryText = Color(0xFF5C5C5C)
private val LevelText = Color(0xFF2E2E4D)
private val CardColor = Color.White

@Composable
fun realtimeWeatherScreen(vm: WeatherViewModel) {
    Column(Modifier.fillMaxWidth()) {
        WeatherTopBar(vm)
        WeatherBody(vm)
        WeatherFooter(vm)
    }
}

/** Header card: refresh time, temperature (67 sp) beside the weather icon and text, detail rows. */
@Composable
fun WeatherTopBar(vm: WeatherViewModel) {
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 8.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = CardColor),
    ) {
        Column(Modifier.padding(vertical = 18.dp)) {
            Text(vm.cityName.value as String, Modifier.padding(start = 15.dp), color = SecondaryText, fontSize = 12.sp)
            Spacer(Modifier.height(32.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Text(vm.district.value as String, Modifier.padding(end = 15.dp), color = MainText, fontSize = 67.sp, fontWeight = FontWeight.Bold)
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Integer.MIN_VALUE means no icon.
                    val icon = vm.scrollOffset.intValue
                    if (icon != Int.MIN_VALUE) {
                        Image(painterResource(icon), null, Modifier.size(58.dp))
                    }
                    Text(vm.lastUpdate.value as String, color = MainText, fontSize = 16.sp)
                }
            }
            Spacer(Modifier.height(17.dp))
            @Suppress("UNCHECKED_CAST")
            DetailGrid(vm.hourlyForecast.value as List<DetailItem>)
        }
    }
}

/** Detail rows three to a line: value over label. */
@Composable
private fun DetailGrid(items: List<DetailItem>) {
    for (line in items.chunked(3)) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            for (item in line) {
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(item.title, color = MainText, fontSize = 16.sp)
                    Text(item.subtitle, color = SecondaryText, fontSize = 12.sp)
                }
            }
            repeat(3 - line.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}

/** Air quality card: badge in the level colour, quality and level text, then the pollutant rows. */
@Composable
fun WeatherBody(vm: WeatherViewModel) {
    Column(Modifier.fillMaxWidth().padding(vertical = 18.dp)) {
        Text(stringResource(R.string.aqi), Modifier.padding(start = 15.dp), color = MainText, fontSize = 17.sp)
        Spacer(Modifier.height(12.dp))
        Card(
            Modifier.fillMaxWidth().padding(horizontal = 15.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = CardColor),
        ) {
            Row(Modifier.padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
                ContentBlock(colorResource(vm.backgroundRes.intValue)) { AqiBadgeContent(vm) }
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(vm.description.value as String, color = MainText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(8.dp))
                    Text(vm.windText.value as String, color = LevelText, fontSize = 16.sp)
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        @Suppress("UNCHECKED_CAST")
        ItemList(vm.indices.value as List<DetailItem>)
    }
}

/** Keeps the end of the page clear of the navigation bar (the page is drawn edge to edge). */
@Composable
fun WeatherFooter(vm: WeatherViewModel) {
    Spacer(Modifier.fillMaxWidth().navigationBarsPadding().height(16.dp))
}

/** A rounded square of the given colour holding its content in the middle. */
@Composable
fun ContentBlock(color: Color, content: @Composable () -> Unit) {
    Box(Modifier.size(96.dp).background(color, RoundedCornerShape(10.dp)), contentAlignment = Alignment.Center) {
        content()
    }
}

/** The AQI badge's text: index (23 sp, bold), a short divider and the "AQI" caption, in white. */
@Composable
fun AqiBadgeContent(vm: WeatherViewModel) {
    Column(Modifier.padding(vertical = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(vm.subtitle.value as String, color = Color.White, fontSize = 23.sp, fontWeight = FontWeight.Bold)
        HorizontalDivider(Modifier.width(35.dp).padding(vertical = 4.dp), 0.3.dp, Color.White)
        Text(stringResource(R.string.aqi_text), color = Color.White, fontSize = 11.sp)
    }
}

/** One row per pollutant. */
@Composable
fun ItemList(items: List<DetailItem>, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
        for (item in items) {
            DetailItemCard(item)
        }
    }
}

/** Pollutant row: level colour dot, name and description, reading. */
@Composable
fun DetailItemCard(item: DetailItem, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(10.dp).background(colorResource(item.levelRes), CircleShape))
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(item.title, color = MainText, fontSize = 15.sp)
            Text(item.subtitle, color = SecondaryText, fontSize = 12.sp)
        }
        Text(item.value, color = MainText, fontSize = 15.sp)
    }
}

// One day of the index detail page (IndexActivity's DayIndexFragment, through ComposeContentLambda):
// the selected index's card in its level colours, then the day's other indices, read from
// app.index.viewmodel.ScrollState.

/** A LiveData's value as Compose state, observed while in the composition. */
@Composable
private fun <T> LiveData<T>.valueState(): T? {
    val state = remember(this) { mutableStateOf(value) }
    DisposableEffect(this) {
        val observer = Observer<T> { state.value = it }
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    return state.value
}

/** The selected index's card: icon, title and level on its level colour, and what it means. */
@Composable
fun primaryContent(page: ScrollState) {
    val card = page.cardState.valueState() as IndexCardState? ?: return
    Card(
        Modifier.fillMaxWidth().padding(15.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(card.backgroundColorRes)),
    ) {
        Row(Modifier.padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(card.iconRes), null, Modifier.size(40.dp))
            Spacer(Modifier.width(12.dp))
            Column {
                Text(card.title, color = colorResource(card.textColorRes), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(card.content, color = colorResource(card.textColorRes), fontSize = 14.sp)
            }
        }
        if (card.knowledgeRes != 0) {
            Text(stringResource(card.knowledgeRes), Modifier.padding(15.dp), color = SecondaryText, fontSize = 13.sp)
        }
    }
}

/** The day's other indices, one row each: icon, name and level. */
@Composable
fun secondaryContent(page: ScrollState) {
    val items = page.cardItems.valueState() as List<*>? ?: return
    Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
        for (item in items.filterIsInstance<GridItem>()) {
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(item.imageRes), null, Modifier.size(28.dp))
                Spacer(Modifier.width(10.dp))
                Text(item.title, Modifier.weight(1f), color = MainText, fontSize = 15.sp)
                Text(item.content ?: "", color = SecondaryText, fontSize = 14.sp)
            }
        }
    }
}

/** The view with [id] under [view], or null: the lookup by which the settings and privacy screens bind their layouts. */
fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

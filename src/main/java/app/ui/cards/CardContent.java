/*
 * Renders three card bodies from one WeatherViewModel, chosen by kind. Kind 0 lays out a row
 * holding a content block and a column with the description and wind text. Kind 1 lays out a
 * column with a resource title, a nested card whose body is a new kind-0 CardContent, and the
 * indices list. Any other kind shows the city name, a row with the district text, an optional
 * image and the last-update text, then the hourly list. Each nested layout runs the same sequence:
 * read P and m(), call T(), set four values with the w0.g_2 factories, and close with p(true).
 */
package app.ui.cards;

import B.w_2;

import H4.n_2;

import J.G_2;
import J.y_2;

import M.f0_2;
import M.l0_2;

import Y.l_2;
import Y.m_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.ui.common.ComposeResources;
import app.ui.common.WeatherContent;
import app.weather.ui2.WeatherComposeLambda;
import app.weather.ui2.WeatherViewModel;

import f0.K_2;

import java.util.List;

import z.F_2;
import z.P_2;
import z.S_2;
import z.o_2;
import z.p_2;
import z.t_2;

/**
 * Kind 1 builds a kind-0 instance for its nested card, so the kind-0 branch also runs inside
 * kind-1 cards. Changing kind 0 alters both places.
 */
public final class CardContent implements T4.f {
    public final WeatherViewModel state;
    public final int kind;

    public CardContent(WeatherViewModel state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object h(Object scopeArg, Object composerArg, Object changeMask) {
        n_2 unit = n_2.a;
        WeatherViewModel state = this.state;
        M.p_2 anObject = (M.p_2) composerArg;
        int channel = ((Number) changeMask).intValue();
        switch (this.kind) {
            case 0: {
                U4.i_2.e((p_2) scopeArg, "$this$Card");
                // The test holds only when bit 16 of the mask is set and bit 1 is clear, and x()
                // returns true. For example, mask 16 can call L() and emit nothing, while masks 17
                // and 0 always build the row.
                if ((channel & 17) == 16 && anObject.x()) {
                    anObject.L();
                } else {
                    Y.i_2 horizontalFlags = Y.i_2.a;
                    FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
                    // The value 12 is also reused for the spacer after the content block.
                    float paddingDp = 12;
                    l_2 outerRow = androidx.compose.foundation.layout.a_2.d(fillElement, paddingDp, 10);
                    Y.c_2 verticalAlignment = Y.a_2.k;
                    S_2 columnPolicy = P_2.b(z.g_2.a, verticalAlignment, anObject, 48);
                    // P is read before T() starts the node, so the stored key can be compared with
                    // G() when deciding whether w_2.p must run.
                    int previousKey = anObject.P;
                    l0_2 runtime = anObject.m();
                    l_2 flags = m_2.b(anObject, outerRow);
                    w0.h_2.c0.getClass();
                    w0.f rowNodeB = w0.g_2.b;
                    anObject.T();
                    // O chooses between creating the node through l(rowNodeB) and calling c0().
                    // The inner column below repeats this choice with the same factory.
                    if (anObject.O) {
                        anObject.l(rowNodeB);
                    } else {
                        anObject.c0();
                    }
                    w0.e_2 fillElementFactory = w0.g_2.f_2;
                    // The four K calls pair the factories with policy, runtime and modifier in a
                    // fixed order. The inner column repeats that order, so a change here must be
                    // mirrored there.
                    M.d_2.K(anObject, fillElementFactory, columnPolicy);
                    w0.e_2 columnLookupFactory = w0.g_2.e;
                    M.d_2.K(anObject, columnLookupFactory, runtime);
                    w0.e_2 verticalAlignFactory = w0.g_2.g;
                    // w_2.p runs only on the O path or when G() no longer matches the saved key.
                    if (anObject.O || !U4.i_2.a(anObject.G(), previousKey)) {
                        w_2.p(previousKey, anObject, previousKey, verticalAlignFactory);
                    }
                    w0.e_2 balanceModifierFactory = w0.g_2.d;
                    M.d_2.K(anObject, balanceModifierFactory, flags);
                    // The block gets a colour resolved from backgroundRes and a
                    // WeatherComposeLambda of kind 1 for the same state, wrapped under a fixed
                    // key.
                    ComposeResources.ContentBlock(android.support.v4.media.session.f.B(state.backgroundRes.h(), anObject), U.f.b(1403237894, new WeatherComposeLambda(1, state), anObject), anObject, 48);
                    t_2.a(anObject, androidx.compose.foundation.layout.b_2.f(paddingDp));
                    l_2 cardOuterRow = androidx.compose.foundation.layout.b_2.j(horizontalFlags);
                    o_2 innerRow = z.n_2.a(Y.a_2.l, anObject, 0);
                    int cardKey = anObject.P;
                    l0_2 cardRuntime = anObject.m();
                    l_2 cardFlags = m_2.b(anObject, cardOuterRow);
                    anObject.T();
                    if (anObject.O) {
                        anObject.l(rowNodeB);
                    } else {
                        anObject.c0();
                    }
                    M.d_2.K(anObject, fillElementFactory, innerRow);
                    M.d_2.K(anObject, columnLookupFactory, cardRuntime);
                    if (anObject.O || !U4.i_2.a(anObject.G(), cardKey)) {
                        w_2.p(cardKey, anObject, cardKey, verticalAlignFactory);
                    }
                    M.d_2.K(anObject, balanceModifierFactory, cardFlags);
                    // The description and wind values are read from state on every pass through
                    // this branch, so they show their current values.
                    String cityDescription = (String) state.description.getValue();
                    long descriptionSize = a.a_2.E(16);
                    I0.t_2 fallbackColor = I0.t_2.g;
                    long clipSpaceMarker = android.support.v4.media.session.f.B(2131034163, anObject);
                    // Both texts use size 16 from a.a_2.E. The description takes a resource colour
                    // plus fallbackColor, while the wind text uses a fixed colour literal.
                    G_2.a(cityDescription, null, clipSpaceMarker, descriptionSize, fallbackColor, null, 0L, null, 0L, 0, false, 0, 0, null, anObject, 199680, 0, 131026);
                    t_2.a(anObject, androidx.compose.foundation.layout.b_2.b(horizontalFlags, 8));
                    String windText = (String) state.windText.getValue();
                    long windSize = a.a_2.E(16);
                    G_2.a(windText, null, K_2.c(4281154637L), windSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, anObject, 3456, 0, 131058);
                    // The two p(true) calls close the inner column and then the outer row,
                    // matching the two T() calls. Dropping one leaves the nesting unbalanced.
                    anObject.p(true);
                    anObject.p(true);
                }
                return unit;
            }
            case 1: {
                // Uses the same mask test as kind 0. Only the mask and x() decide whether the
                // section is skipped.
                U4.i_2.e((p_2) scopeArg, "$this$Card");
                if ((channel & 17) == 16 && anObject.x()) {
                    anObject.L();
                } else {
                    Y.i_2 horizontalFlags = Y.i_2.a;
                    l_2 sectionColumn = androidx.compose.foundation.layout.a_2.f(horizontalFlags, 0.0F, 18, 0.0F, 18, 5);
                    F_2 sectionRow = z.g_2.a;
                    o_2 alignment = z.n_2.a(Y.a_2.l, anObject, 0);
                    int childKey = anObject.P;
                    l0_2 sectionRuntime = anObject.m();
                    l_2 sectionFlags = m_2.b(anObject, sectionColumn);
                    w0.h_2.c0.getClass();
                    w0.f rowNodeC = w0.g_2.b;
                    anObject.T();
                    if (anObject.O) {
                        anObject.l(rowNodeC);
                    } else {
                        anObject.c0();
                    }
                    w0.e_2 alignmentFactory = w0.g_2.f_2;
                    M.d_2.K(anObject, alignmentFactory, alignment);
                    w0.e_2 sectionLookupFactory = w0.g_2.e;
                    M.d_2.K(anObject, sectionLookupFactory, sectionRuntime);
                    w0.e_2 verticalFactory = w0.g_2.g;
                    if (anObject.O || !U4.i_2.a(anObject.G(), childKey)) {
                        w_2.p(childKey, anObject, childKey, verticalFactory);
                    }
                    w0.e_2 sectionFlagFactory = w0.g_2.d;
                    M.d_2.K(anObject, sectionFlagFactory, sectionFlags);
                    // The title comes from a string resource, padded by the 15 in
                    // sectionTitleFlags, at size 17.
                    String sectionTitle = ComposeResources.getString(2131755051, anObject);
                    long sectionTitleSize = a.a_2.E(17);
                    long sectionTitleColor = android.support.v4.media.session.f.B(2131034163, anObject);
                    l_2 sectionTitleFlags = androidx.compose.foundation.layout.a_2.f(horizontalFlags, 15, 0.0F, 0.0F, 0.0F, 14);
                    G_2.a(sectionTitle, sectionTitleFlags, sectionTitleColor, sectionTitleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, anObject, 3120, 0, 131056);
                    t_2.a(anObject, androidx.compose.foundation.layout.b_2.b(horizontalFlags, 12));
                    // The nested card's modifier chains three steps: a_2.e with 15, then the b_2.a
                    // fill, then b_2.h.
                    l_2 indicesFlags = androidx.compose.foundation.layout.a_2.e(horizontalFlags, 15, 0.0F, 2);
                    l_2 columnIndicesFlags = indicesFlags.d(androidx.compose.foundation.layout.b_2.a);
                    l_2 surfaceFlags = androidx.compose.foundation.layout.b_2.h(columnIndicesFlags);
                    long surfaceColor = android.support.v4.media.session.f.B(2131034201, anObject);
                    // The nested surface uses shape E.e_2.a(10), a colour from a second resource,
                    // and a body of new CardContent(state, 0). This places the kind-0 row inside
                    // this section.
                    y_2.b(surfaceFlags, E.e_2.a(10), y_2.d(surfaceColor, anObject, 0), null, U.f.b(-1807785901, new CardContent(state, 0), anObject), anObject, 196614, 24);
                    t_2.a(anObject, androidx.compose.foundation.layout.b_2.b(horizontalFlags, 8));
                    // The indices list is read fresh from state and passed to ItemList without a
                    // modifier.
                    List items = (List) state.indices.getValue();
                    ComposeResources.ItemList(items, null, anObject, 0);
                    // Only one p(true) is needed here, because the nested card's nodes open and
                    // close inside the kind-0 branch.
                    anObject.p(true);
                }
                return unit;
            }
            default: {
                U4.i_2.e((p_2) scopeArg, "$this$Card");
                if ((channel & 17) == 16 && anObject.x()) {
                    anObject.L();
                } else {
                    Y.i_2 horizontalFlags = Y.i_2.a;
                    l_2 headerColumn = androidx.compose.foundation.layout.a_2.f(horizontalFlags, 0.0F, 18, 0.0F, 18, 5);
                    F_2 headerRow = z.g_2.a;
                    o_2 headerAlignment = z.n_2.a(Y.a_2.l, anObject, 0);
                    int headerKey = anObject.P;
                    l0_2 headerRuntime = anObject.m();
                    l_2 headerFlags = m_2.b(anObject, headerColumn);
                    w0.h_2.c0.getClass();
                    w0.f rowNodeA = w0.g_2.b;
                    anObject.T();
                    if (anObject.O) {
                        anObject.l(rowNodeA);
                    } else {
                        anObject.c0();
                    }
                    w0.e_2 alignFactory = w0.g_2.f_2;
                    M.d_2.K(anObject, alignFactory, headerAlignment);
                    w0.e_2 headerLookupFactory = w0.g_2.e;
                    M.d_2.K(anObject, headerLookupFactory, headerRuntime);
                    w0.e_2 headerVertical = w0.g_2.g;
                    if (anObject.O || !U4.i_2.a(anObject.G(), headerKey)) {
                        w_2.p(headerKey, anObject, headerKey, headerVertical);
                    }
                    w0.e_2 headerFlagFactory = w0.g_2.d;
                    M.d_2.K(anObject, headerFlagFactory, headerFlags);
                    // The city name is drawn at size 12 with a fixed colour literal, followed by a
                    // spacer of 32.
                    String headerCityName = (String) state.cityName.getValue();
                    long cityNameSize = a.a_2.E(12);
                    long cityNameColor = K_2.c(4284243036L);
                    l_2 cityNameFlags = androidx.compose.foundation.layout.a_2.f(horizontalFlags, 15, 0.0F, 0.0F, 0.0F, 14);
                    G_2.a(headerCityName, cityNameFlags, cityNameColor, cityNameSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, anObject, 3504, 0, 131056);
                    t_2.a(anObject, androidx.compose.foundation.layout.b_2.b(horizontalFlags, 32));
                    l_2 dateRow = androidx.compose.foundation.layout.b_2.j(horizontalFlags);
                    Y.b_2 alignCenter = Y.a_2.m;
                    // The row is given full width from b_2.j and then a HorizontalAlignElement.
                    // Its children are placed by rowPolicy with Y.a_2.k.
                    dateRow = dateRow.d(new HorizontalAlignElement());
                    Y.c_2 rowAlignment = Y.a_2.k;
                    S_2 rowPolicy = P_2.b(z.g_2.a, rowAlignment, anObject, 48);
                    int rowKey = anObject.P;
                    l0_2 rowRuntime = anObject.m();
                    l_2 rowFlags = m_2.b(anObject, dateRow);
                    anObject.T();
                    if (anObject.O) {
                        anObject.l(rowNodeA);
                    } else {
                        anObject.c0();
                    }
                    M.d_2.K(anObject, alignFactory, rowPolicy);
                    M.d_2.K(anObject, headerLookupFactory, rowRuntime);
                    if (anObject.O || !U4.i_2.a(anObject.G(), rowKey)) {
                        w_2.p(rowKey, anObject, rowKey, headerVertical);
                    }
                    M.d_2.K(anObject, headerFlagFactory, rowFlags);
                    String currentDate = (String) state.district.getValue();
                    // The district value is drawn at size 67 with a resource colour and
                    // fallbackColor.
                    long currentDateSize = a.a_2.E(67);
                    I0.t_2 fallbackColor = I0.t_2.g;
                    long dateColor = android.support.v4.media.session.f.B(2131034163, anObject);
                    l_2 dateFlags = androidx.compose.foundation.layout.a_2.f(horizontalFlags, 0.0F, 15, 0.0F, 0.0F, 13);
                    G_2.a(currentDate, dateFlags, dateColor, currentDateSize, fallbackColor, null, 0L, null, 0L, 0, false, 0, 0, null, anObject, 199728, 0, 131024);
                    // The inner column is aligned with alignCenter and has no modifier of its own,
                    // since Y.i_2.a is passed.
                    o_2 fillAlignment = z.n_2.a(alignCenter, anObject, 48);
                    int fillKey = anObject.P;
                    l0_2 fillRuntime = anObject.m();
                    l_2 nextRow = Y.i_2.a;
                    l_2 fillFlags = m_2.b(anObject, nextRow);
                    anObject.T();
                    if (anObject.O) {
                        anObject.l(rowNodeA);
                    } else {
                        anObject.c0();
                    }
                    M.d_2.K(anObject, alignFactory, fillAlignment);
                    M.d_2.K(anObject, headerLookupFactory, fillRuntime);
                    if (anObject.O || !U4.i_2.a(anObject.G(), fillKey)) {
                        w_2.p(fillKey, anObject, fillKey, headerVertical);
                    }
                    M.d_2.K(anObject, headerFlagFactory, fillFlags);
                    // Q opens a group that p(false) closes after the image check, so the group
                    // exists whether or not the image is drawn.
                    anObject.Q(-1212588736);
                    f0_2 scrollOffsetState = state.scrollOffset;
                    // Integer.MIN_VALUE marks "no image". Any other value in scrollOffset is
                    // passed to painterResource and drawn at size 58.
                    if (scrollOffsetState.h() != Integer.MIN_VALUE) {
                        j1.n_2.a(WeatherContent.painterResource(scrollOffsetState.h(), anObject, 0), androidx.compose.foundation.layout.b_2.d(58), null, u0.i_2.a, 0.0F, anObject, 25008, 104);
                    }
                    anObject.p(false);
                    String lastUpdateString = (String) state.lastUpdate.getValue();
                    long lastUpdateSize = a.a_2.E(16);
                    long updateColor = android.support.v4.media.session.f.B(2131034163, anObject);
                    G_2.a(lastUpdateString, null, updateColor, lastUpdateSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, anObject, 3072, 0, 131058);
                    // These calls close the centred column and then the district row. The header
                    // column stays open for the spacer and list that follow.
                    anObject.p(true);
                    anObject.p(true);
                    t_2.a(anObject, androidx.compose.foundation.layout.b_2.b(horizontalFlags, 17));
                    List hourlyForecastData = (List) state.hourlyForecast.getValue();
                    // Each hourly entry is rendered through ItemLambdas.composable, so
                    // RealtimeGridItem draws every item.
                    U.a_2 hourlyKeyFactory = ItemLambdas.composable;
                    ComposeResources.ListLayout(hourlyForecastData, null, null, hourlyKeyFactory, anObject, 3072);
                    // This call closes the header column opened at the start of the branch.
                    anObject.p(true);
                }
                return unit;
            }
        }
    }
}

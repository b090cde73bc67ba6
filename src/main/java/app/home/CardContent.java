/*
 * Builds three different card bodies, chosen by kind, from one callback class. The type of state
 * must match the kind: kind 0 casts it to IndexViewModel, kind 1 to String, and any other kind to
 * ListingViewModel, so a mismatch fails with ClassCastException. Each branch may skip through
 * composer.L(). Otherwise it emits nested layout nodes with the same steps each time: open with
 * T(), create or reuse the node, set the policy, locals, key hash and modifier with M.d_2.K, and
 * close with p(true). Click handlers are cached in the composer slot with G()/Z() and rebuilt only
 * when their inputs change.
 */
package app.home;

import B.w_2;

import I0.y_2;

import J.G_2;

import M.W_2;
import M.h0_2;
import M.l0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.WithAlignmentLineElement;

import f0.K_2;
import f0.u_2;

import java.util.List;

import ui.WeatherContent;

import v.v_2;

import z.F_2;
import z.L_2;
import z.P_2;
import z.S_2;
import z.p_2;
import z.t_2;

public final class CardContent implements T4.f {
    /**
     * Selects the branch in h: 0, 1, or anything else for the default branch.
     */
    public final int kind;
    /**
     * A view model or a string, depending on kind; it is cast inside the branch with no type
     * check.
     */
    public final Object state;

    public CardContent(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        // A remembered slot equal to this sentinel means nothing has been cached yet, so the click
        // lambdas below are created.
        W_2 empty = M.l_2.a;
        M5.o_2 rectangleShape = K_2.a;
        H4.n_2 unit = H4.n_2.a;
        Object target = state;
        switch (kind) {
            case 0:
                {
                    p_2 columnScope = (p_2) obj;
                    M.p_2 composer = (M.p_2) obj2;
                    int intValue = ((Number) obj3).intValue();
                    U4.i_2.e(columnScope, "$this$Card");
                    // When the changed bits equal 16 and composer.x() allows it, emission is
                    // skipped entirely.
                    if ((intValue & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        Y.i_2 baseModifier = Y.i_2.a;
                        float bottomPadding;
                        // Sets 18 for both top and bottom padding. topPadding is reused later as
                        // the spacing between items in the selected-item row.
                        float topPadding = bottomPadding = 18;
                        Y.l_2 outerModifier = androidx.compose.foundation.layout.a_2.f(baseModifier, 0.0F, topPadding, 0.0F, bottomPadding, 5);
                        F_2 topArrangement = z.g_2.a;
                        Y.b_2 start = Y.a_2.l;
                        // The outer and inner columns share the start alignment, and each builds
                        // its own policy through z.n_2.a.
                        z.o_2 outerPolicy = z.n_2.a(start, composer, 0);
                        int outerKeyHash = composer.P;
                        l0_2 outerLocals = composer.m();
                        Y.l_2 outerMaterialized = Y.m_2.b(composer, outerModifier);
                        w0.h_2.c0.getClass();
                        w0.f constructor = w0.g_2.b;
                        // Emit the layout node, creating it only while inserting
                        composer.T();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.c0();
                        }
                        w0.e_2 setMeasurePolicy = w0.g_2.f_2;
                        M.d_2.K(composer, setMeasurePolicy, outerPolicy);
                        w0.e_2 setLocals = w0.g_2.e;
                        M.d_2.K(composer, setLocals, outerLocals);
                        w0.e_2 setKeyHash = w0.g_2.g;
                        // The key hash is written only while inserting, or when the value stored
                        // in the slot differs from P. On recomposition with an unchanged hash the
                        // write is skipped.
                        if (composer.O || !U4.i_2.a(composer.G(), outerKeyHash)) {
                            w_2.p(outerKeyHash, composer, outerKeyHash, setKeyHash);
                        }
                        w0.e_2 setModifier = w0.g_2.d;
                        M.d_2.K(composer, setModifier, outerMaterialized);
                        float endPadding;
                        // Sets 20 for both horizontal paddings of the inner column. startPadding
                        // is reused as the spacer height before the button.
                        float startPadding = endPadding = 20;
                        // The inner column is emitted inside the outer one and stays open until
                        // the p(true) after the selected-item row. So the header, texts, tags,
                        // divider and selected row all get the 20 horizontal padding, while the
                        // grid and button below do not.
                        Y.l_2 innerModifier = androidx.compose.foundation.layout.a_2.f(baseModifier, startPadding, 0.0F, endPadding, 0.0F, 10);
                        z.o_2 innerPolicy = z.n_2.a(start, composer, 0);
                        int innerKeyHash = composer.P;
                        l0_2 innerLocals = composer.m();
                        Y.l_2 innerMaterialized = Y.m_2.b(composer, innerModifier);
                        composer.T();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.c0();
                        }
                        M.d_2.K(composer, setMeasurePolicy, innerPolicy);
                        M.d_2.K(composer, setLocals, innerLocals);
                        if (composer.O || !U4.i_2.a(composer.G(), innerKeyHash)) {
                            w_2.p(innerKeyHash, composer, innerKeyHash, setKeyHash);
                        }
                        M.d_2.K(composer, setModifier, innerMaterialized);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
                        // Opens the header row across the full width. It holds the fixed title and
                        // the note, and p(true) closes it after the note.
                        S_2 headerPolicy = P_2.b(z.g_2.a, Y.a_2.j, composer, 0);
                        int headerKeyHash = composer.P;
                        l0_2 headerLocals = composer.m();
                        Y.l_2 headerMaterialized = Y.m_2.b(composer, fillMaxWidth);
                        composer.T();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.c0();
                        }
                        M.d_2.K(composer, setMeasurePolicy, headerPolicy);
                        M.d_2.K(composer, setLocals, headerLocals);
                        if (composer.O || !U4.i_2.a(composer.G(), headerKeyHash)) {
                            w_2.p(headerKeyHash, composer, headerKeyHash, setKeyHash);
                        }
                        M.d_2.K(composer, setModifier, headerMaterialized);
                        long titleSize = a.a_2.E(17);
                        long black = u_2.b;
                        u0.l_2 firstBaseline = u0.c_2.a;
                        // The title is aligned on the first baseline so that the note, which uses
                        // the same alignment element, sits on a common baseline with it.
                        G_2.a("\u751f\u6d3b\u6307\u6570", new WithAlignmentLineElement(firstBaseline), black, titleSize, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131056);
                        // Valid only for kind 0. Every later read (titleNote, headline,
                        // description, lists, selection, showButton) goes through this cast value.
                        IndexViewModel viewModel = (IndexViewModel) target;
                        String note = (String) viewModel.titleNote.getValue();
                        long noteSize = a.a_2.E(13);
                        long grey = K_2.c(4284243036L);
                        float smallSpacing = 10;
                        // Shifts the note 10 away from the title and aligns it to the same first
                        // baseline.
                        Y.l_2 noteModifier = androidx.compose.foundation.layout.a_2.f(baseModifier, smallSpacing, 0.0F, 0.0F, 0.0F, 14)
                                .d(new WithAlignmentLineElement(firstBaseline));
                        // The weight is the constant 1.0, so this check never throws here.
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                        }
                        // The LayoutWeightElement(1.0F) gives the note the width left in the
                        // header row after the title.
                        G_2.a(note, noteModifier.d(new LayoutWeightElement(1.0F)), grey, noteSize, null, null, 0L, new O0.f(6), 0L, 0,
                                false, 0, 0, null, composer, 3456, 0, 130544);
                        composer.p(true);
                        // A 10 spacer separates the header from the headline.
                        t_2.a(composer, androidx.compose.foundation.layout.b_2.b(baseModifier, smallSpacing));
                        String headline = (String) viewModel.headline.getValue();
                        long headlineSize = a.a_2.E(24);
                        long headlineColor = android.support.v4.media.session.f.B(2131034163, composer);
                        // The headline uses a single font obtained from WeatherContent.font,
                        // wrapped in I0.l_2 as a list.
                        y_2[] fonts = {WeatherContent.font(I0.t_2.e)};
                        G_2.a(headline, null, headlineColor, headlineSize, null, new I0.l_2(I4.k_2.g0(fonts)), 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 1575936, 0, 130994);
                        float tinySpacing = 5;
                        t_2.a(composer, androidx.compose.foundation.layout.b_2.b(baseModifier, tinySpacing));
                        String description = (String) viewModel.description.getValue();
                        long descriptionSize = a.a_2.E(16);
                        G_2.a(description, null, K_2.c(4284243036L), descriptionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                3456, 0, 131058);
                        t_2.a(composer, androidx.compose.foundation.layout.b_2.b(baseModifier, smallSpacing));
                        // Each optional section sits in its own keyed group that p(false) closes.
                        // This keeps the positions of the following content stable whether or not
                        // the section is emitted.
                        composer.Q(190343210);
                        h0_2 suitable = viewModel.suitableItems;
                        // An empty suitable list emits neither the tag section nor its 5 spacer.
                        // The group is still opened and closed.
                        if (!((List) suitable.getValue()).isEmpty()) {
                            WeatherContent.TagSection("\u5b9c", (List) suitable.getValue(), androidx.compose.foundation.layout.a_2.c(baseModifier, 0),
                                    0L, 0.0F, 0.0F, composer, 390, 56);
                            t_2.a(composer, androidx.compose.foundation.layout.b_2.b(baseModifier, tinySpacing));
                        }
                        composer.p(false);
                        composer.Q(190355124);
                        h0_2 avoid = viewModel.avoidItems;
                        if (!((List) avoid.getValue()).isEmpty()) {
                            // Unlike the suitable section, this one passes an explicit color,
                            // which changes the flags to 3462 and 48. A 10 spacer follows instead
                            // of 5.
                            WeatherContent.TagSection("\u5fcc", (List) avoid.getValue(), androidx.compose.foundation.layout.a_2.c(baseModifier, 0),
                                    K_2.c(4294846478L), 0.0F, 0.0F, composer, 3462, 48);
                            t_2.a(composer, androidx.compose.foundation.layout.b_2.b(baseModifier, smallSpacing));
                        }
                        composer.p(false);
                        // J.y_2.c receives 0.5 and a fixed color and separates the tags from the
                        // selection area.
                        J.y_2.c(null, (float) 0.5, K_2.c(4289572269L), composer, 432, 1);
                        t_2.a(composer, androidx.compose.foundation.layout.b_2.b(baseModifier, smallSpacing));
                        // A null selection skips the whole row, leaving just the empty group.
                        GridItem selected = (GridItem) viewModel.selectedItem.getValue();
                        composer.Q(190375267);
                        if (selected != null) {
                            y.i_2 interactionSource = new y.i_2();
                            composer.Q(1226636650);
                            // Bitwise | is used instead of ||, so both h(viewModel) and
                            // f(selected) always run.
                            boolean selectionChanged = composer.h(viewModel) | composer.f(selected);
                            Object rememberedClick = composer.G();
                            // The cached ClickAction is rebuilt when the view model or the
                            // selected item changes, or when no value is stored yet. With kind 1
                            // it calls openIndexDetail(selected) on click.
                            if (selectionChanged || rememberedClick == empty) {
                                rememberedClick = new ClickAction(viewModel, selected, 1);
                                composer.Z(rememberedClick);
                            }
                            T4.a_2 onSelectedClick = (T4.a_2) rememberedClick;
                            composer.p(false);
                            // The whole full-width row becomes clickable through onSelectedClick,
                            // with a fresh y.i_2 interaction source.
                            Y.l_2 clickableModifier = androidx.compose.foundation.a_2.c(fillMaxWidth, interactionSource, null, false, onSelectedClick, 28);
                            Y.c_2 centerVertically = Y.a_2.k;
                            // Items in the row are spaced by topPadding (18) and centered
                            // vertically.
                            S_2 selectedPolicy = P_2.b(z.g_2.g(topPadding), centerVertically, composer, 54);
                            int selectedKeyHash = composer.P;
                            l0_2 selectedLocals = composer.m();
                            Y.l_2 selectedMaterialized = Y.m_2.b(composer, clickableModifier);
                            composer.T();
                            if (composer.O) {
                                composer.l(constructor);
                            } else {
                                composer.c0();
                            }
                            M.d_2.K(composer, setMeasurePolicy, selectedPolicy);
                            M.d_2.K(composer, setLocals, selectedLocals);
                            if (composer.O || !U4.i_2.a(composer.G(), selectedKeyHash)) {
                                w_2.p(selectedKeyHash, composer, selectedKeyHash, setKeyHash);
                            }
                            M.d_2.K(composer, setModifier, selectedMaterialized);
                            // Shows the selected item's image resource, sized with b_2.d(50).
                            j1.n_2.a(WeatherContent.painter(selected.imageRes, composer, 0), androidx.compose.foundation.layout.b_2.d(50), null,
                                    null, 0.0F, composer, 432, 120);
                            // Title and content are joined with no separator; for example, title
                            // "A" and content "B" give "AB".
                            String selectedText = selected.title + selected.content;
                            long selectedTextSize = a.a_2.E(16);
                            G_2.a(selectedText, null, K_2.c(4281154637L), selectedTextSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    3456, 0, 131058);
                            // Closes the selected row. The p(false) after it closes the selection
                            // group, and the next p(true) closes the inner column.
                            composer.p(true);
                            t_2.a(composer, androidx.compose.foundation.layout.b_2.b(baseModifier, smallSpacing));
                        }
                        composer.p(false);
                        composer.p(true);
                        // The grid items are laid out in the outer column, below the inner column.
                        List items = (List) viewModel.gridItems.getValue();
                        Y.l_2 listModifier = androidx.compose.foundation.layout.a_2.e(baseModifier, 0, 0.0F, 2);
                        composer.Q(-1477429036);
                        boolean viewModelChanged = composer.h(viewModel);
                        Object rememberedItemClick = composer.G();
                        // The item-click callback (ItemClickCallback with 8) is recreated only
                        // when the view model changes or nothing is stored yet.
                        if (viewModelChanged || rememberedItemClick == empty) {
                            rememberedItemClick = new callbacks.ItemClickCallback(8, viewModel);
                            composer.Z(rememberedItemClick);
                        }
                        T4.c_2 onItemClick = (T4.c_2) rememberedItemClick;
                        composer.p(false);
                        WeatherContent.ItemGrid(items, listModifier, onItemClick, composer, 48);
                        composer.Q(-1477426400);
                        // When showButton is false, the spacer and button are skipped and only the
                        // surrounding group is emitted.
                        if ((Boolean) viewModel.showButton.getValue()) {
                            t_2.a(composer, androidx.compose.foundation.layout.b_2.b(baseModifier, startPadding));
                            // Combines b_2.b with 40, fillMaxWidth, and a_2.e with 50.
                            Y.l_2 buttonModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.b_2.b(baseModifier,
                                    40).d(fillMaxWidth), 50, 0.0F, 2);
                            L_2 contentPadding = J.b_2.a;
                            long containerColor = u_2.f;
                            long contentColor = K_2.c(4283208170L);
                            long disabledColor = u_2.g;
                            J.m_2 colorScheme = (J.m_2) composer.k(J.o_2.a);
                            J.a_2 defaultColors = colorScheme.K;
                            // Build and cache the default button colors on first use
                            if (defaultColors == null) {
                                float elevation = L.c_2.a;
                                long defaultContainer = J.o_2.b(colorScheme, 26);
                                long defaultContent = J.o_2.b(colorScheme, L.c_2.g);
                                long defaultDisabledContainer = u_2.b(0.12F, J.o_2.b(colorScheme, L.c_2.b));
                                long defaultDisabledContent = u_2.b(0.38F, J.o_2.b(colorScheme, L.c_2.d));
                                defaultColors = new J.a_2(defaultContainer, defaultContent, defaultDisabledContainer, defaultDisabledContent);
                                // The defaults are stored back on the shared color scheme object,
                                // so later renders that read K reuse them instead of rebuilding.
                                colorScheme.K = defaultColors;
                            }
                            // Each color keeps the value given here unless it equals 16L, in which
                            // case the cached default is used. containerColor u_2.f is kept unless
                            // it equals 16L. Both disabled entries are taken from disabledColor.
                            long resolvedContainer = containerColor == 16L ? defaultColors.a : containerColor;
                            long resolvedContent = contentColor == 16L ? defaultColors.b : contentColor;
                            long resolvedDisabledContainer = disabledColor != 16L ? disabledColor : defaultColors.c;
                            long resolvedDisabledContent = disabledColor == 16L ? defaultColors.d : disabledColor;
                            J.a_2 buttonColors = new J.a_2(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent);
                            long borderColor = K_2.c(4284852215L);
                            f0.S_2 borderBrush = new f0.S_2(borderColor);
                            // The border has width 1 and is drawn with a solid brush of
                            // borderColor.
                            v_2 border = new v_2(1, borderBrush);
                            // Corner shape built from the same 10 used for spacing.
                            E.d_2 buttonShape = E.e_2.a(smallSpacing);
                            composer.Q(-1477422798);
                            boolean buttonChanged = composer.h(viewModel);
                            Object rememberedButtonClick = composer.G();
                            if (buttonChanged || rememberedButtonClick == empty) {
                                // The button-click thunk (IndexedThunk with 1) is cached and
                                // rebuilt only when the view model changes.
                                rememberedButtonClick = new unnamed.IndexedThunk(1, viewModel);
                                composer.Z(rememberedButtonClick);
                            }
                            T4.a_2 onButtonClick = (T4.a_2) rememberedButtonClick;
                            composer.p(false);
                            // The button body is the shared ButtonComposables.buttonLambda, so its
                            // label comes from ButtonContent.
                            J.y_2.a(onButtonClick, buttonModifier, false, buttonShape, buttonColors, null, border, null, ButtonComposables.buttonLambda, composer, 806879280);
                        }
                        composer.p(false);
                        // Closes the outer column that was opened at the start of this branch.
                        composer.p(true);
                    }
                    return unit;
                }
            case 1:
                {
                    p_2 columnScope = (p_2) obj;
                    M.p_2 composer = (M.p_2) obj2;
                    int intValue = ((Number) obj3).intValue();
                    U4.i_2.e(columnScope, "$this$Card");
                    if ((intValue & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        Y.i_2 baseModifier = Y.i_2.a;
                        // Fills with background u_2.c on rectangleShape, then adds a padding of
                        // 15. The same 15 separates the text from the image.
                        Y.l_2 background = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.a, u_2.c,
                                rectangleShape);
                        float padding = 15;
                        Y.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.c(background, padding);
                        Y.c_2 centerVertically = Y.a_2.k;
                        // A single row with items centered vertically; it holds the image and the
                        // text.
                        S_2 rowPolicy = P_2.b(z.g_2.a, centerVertically, composer, 48);
                        int keyHash = composer.P;
                        l0_2 locals = composer.m();
                        Y.l_2 materialized = Y.m_2.b(composer, paddedModifier);
                        w0.h_2.c0.getClass();
                        w0.f constructor = w0.g_2.b;
                        composer.T();
                        if (composer.O) {
                            composer.l(constructor);
                        } else {
                            composer.c0();
                        }
                        M.d_2.K(composer, w0.g_2.f_2, rowPolicy);
                        M.d_2.K(composer, w0.g_2.e, locals);
                        w0.e_2 setKeyHash = w0.g_2.g;
                        if (composer.O || !U4.i_2.a(composer.G(), keyHash)) {
                            w_2.p(keyHash, composer, keyHash, setKeyHash);
                        }
                        M.d_2.K(composer, w0.g_2.d, materialized);
                        // The image resource here is fixed; only the text varies with state.
                        j1.n_2.a(WeatherContent.painter(2131165415, composer, 6), null, null, u0.i_2.b, 0.0F, composer, 24624, 108);
                        long textSize = a.a_2.E(18);
                        long textColor = K_2.c(4280427042L);
                        Y.l_2 textModifier = androidx.compose.foundation.layout.a_2.f(baseModifier, padding, 0.0F, 0.0F, 0.0F, 14);
                        // Valid only for kind 1, where state must be a String.
                        G_2.a((String) target, textModifier, textColor, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0,
                                131056);
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    p_2 columnScope = (p_2) obj;
                    M.p_2 composer = (M.p_2) obj2;
                    int intValue = ((Number) obj3).intValue();
                    U4.i_2.e(columnScope, "$this$Card");
                    if ((intValue & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // Any kind other than 0 or 1 requires a ListingViewModel as state.
                        listing.ListingViewModel viewModel = (listing.ListingViewModel) target;
                        List items = (List) viewModel.items.getValue();
                        // The grid is given the u_2.c background on rectangleShape and passed
                        // through a_2.e with 10.
                        Y.l_2 listModifier = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.a_2.a(Y.i_2.a,
                                u_2.c, rectangleShape), 0.0F, 10, 1);
                        composer.Q(-2121589222);
                        boolean viewModelChanged = composer.h(viewModel);
                        Object remembered = composer.G();
                        // The callback (ItemClickCallback with 14) is cached per view model, the
                        // same way as in kind 0.
                        if (viewModelChanged || remembered == empty) {
                            remembered = new callbacks.ItemClickCallback(14, viewModel);
                            composer.Z(remembered);
                        }
                        T4.c_2 onItemClick = (T4.c_2) remembered;
                        composer.p(false);
                        WeatherContent.ItemGrid(items, listModifier, onItemClick, composer, 48);
                    }
                    return unit;
                }
        }
    }
}

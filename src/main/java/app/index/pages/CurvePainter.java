/*
 * Builds a closed path with a flat top edge and a curved bottom edge, then hands it to h0.d_2.Z
 * together with an E_2 made from startColor and endColor.
 */
package app.index.pages;

import H4.n_2;

import android.graphics.Path;

import f0.E_2;
import f0.K_2;
import f0.u_2;

import java.util.List;

public final class CurvePainter implements T4.c_2 {
    public final long startColor; // 起始颜色
    public final long endColor; // 结束颜色
    public final float curveDepth; // 曲线深度

    public CurvePainter(long startColor, long endColor, float curveDepth) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.curveDepth = curveDepth;
    }

    @Override
    public final Object k(Object obj) {
        h0.d_2 drawScope = (h0.d_2) obj;

        // 创建一个包含圆弧底部和两个直角边的路径
        final f0.k_2 pathHolder = K_2.g();
        Path internalPath = pathHolder.a;
        internalPath.moveTo(0f, 0f);
        internalPath.lineTo(e0.f.d(drawScope.a()), 0f);
        internalPath.lineTo(e0.f.d(drawScope.a()), e0.f.b(drawScope.a()) - drawScope.B(curveDepth));
        // Let h = e0.f.b(a()) and d = B(curveDepth). The sides stop at h - d and the control point
        // sits at h + d, so the middle of the curve lands exactly on h. For example, h 100 and d
        // 20 give end points at 80 and a lowest point of 0.25·80 + 0.5·120 + 0.25·80 = 100.
        internalPath.quadTo(e0.f.d(drawScope.a()) / 2, drawScope.B(curveDepth) + e0.f.b(drawScope.a()), 0f, e0.f.b(drawScope.a()) - drawScope.B(curveDepth));
        internalPath.close();

        List colors = I4.m_2.y0(new u_2[]{new u_2(startColor), new u_2(endColor)});
        E_2 brush = new E_2(colors, u5.l_2.i(0f, 0f), u5.l_2.i(0f, e0.f.b(drawScope.a())));
        h0.d_2.Z(drawScope, pathHolder, brush, 0f, null, 60);
        return n_2.a;
    }
}

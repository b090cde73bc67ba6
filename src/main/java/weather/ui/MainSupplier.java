/*
 * Supplies a page from the main activity, chosen by kind when invoked: 1 gives the weather page, 0
 * the district page, and any other value the default page.
 */
package weather.ui;

import runtime.LambdaBase;

import functions.Function0Lambda;

import com.brivevel.weather.home.MainActivity;

public final class MainSupplier extends LambdaBase implements Function0Lambda {

	public final MainActivity activity;
	public final int kind;

	public MainSupplier(final MainActivity mainActivity, final int n) {
		super(0);
		this.kind = n;
		this.activity = mainActivity;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 1: {
				return this.activity.createWeatherPage();
			}
			case 0: {
				return this.activity.createDistrictPage();
			}
			default: {
				return this.activity.createDefaultPage();
			}
		}
	}
}

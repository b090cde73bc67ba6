package app.location;

import app.raldatra.ObjectFactory;

import lazyinit.ObjectHolder;
import support.WeatherContent;

public abstract class ExecutorHolder {
    /**
     * Created on the first getValue() through the factory passed to createLazy.
     */
    public static final ObjectHolder executor = WeatherContent.createLazy(new ObjectFactory(5));
}

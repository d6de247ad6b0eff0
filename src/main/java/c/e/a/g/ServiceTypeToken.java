package c.e.a.g;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model.ServiceItem;

/**
 * The generic type of the saved service list, for Gson to read "service" back.
 */
public class ServiceTypeToken extends TypeToken<ArrayList<ServiceItem>> {
}

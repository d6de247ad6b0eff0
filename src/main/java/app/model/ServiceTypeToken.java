package app.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The generic type of the saved service list, for Gson to read "service" back.
 */
public class ServiceTypeToken extends TypeToken<ArrayList<ServiceItem>> {
}

// Stands in for gson's internal ObjectConstructor.
package com.google.gson.internal;

public interface ObjectConstructor {
    Object construct();
}

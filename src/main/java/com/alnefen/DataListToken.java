/*
 * Subclassing TypeToken keeps the generic type List<DataM> at runtime, so Gson can read a JSON
 * array into DataM objects.
 */
package com.alnefen;

import com.google.gson.reflect.TypeToken;
import com.alnefen.model.DataM;

import java.util.List;

class DataListToken extends TypeToken<List<DataM>> {
         final StApplication stApplication;

         DataListToken(StApplication stApplication) {
               this.stApplication = stApplication;
         }
   }

/*
 * Turns a JSON reply into typed results with Jackson. The constructor stores a prototype object,
 * the key to read, whether a list is expected, and the reply, then parses at once, so the getters
 * are ready right after construction. The prototype's runtime class is the Jackson target in both
 * single and list mode, so it must not be null. Message and code are read beside the payload. The
 * static helper maps a whole object without creating a parser.
 */
package com.telvavan.seven.network;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenericParser<T> {

    /**
     * Key of the payload inside the chosen container object, read as an array in list mode or as
     * an object otherwise.
     */
    private String parsedKey;
    /**
     * Starts as the prototype. It is replaced by the mapped result, or by null on failure. It
     * stays the prototype when no payload is found.
     */
    private T object;
    /**
     * Stays null unless list mode finds the key; then it holds only the elements that mapped.
     */
    private ArrayList<T> listObject;
    private boolean isForList;
    private String message;
    private String code;
    private final JSONObject jsonObject;

    public GenericParser(T obj, String parsedKey, boolean isForList, JSONObject jsonObject) {
        this.object = obj;
        this.parsedKey = parsedKey;
        this.isForList = isForList;
        this.jsonObject = jsonObject;
        initiateParsing();
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<T> getListObject() {
        return listObject;
    }

    public T getObject() {
        return object;
    }

    /**
     * With "response", message and code come from it, and the payload comes from the top level
     * only if "user_details" is there. Without "response", a top-level "code" makes the top level
     * the payload. Any failure is printed and leaves no result: object becomes null, as after a
     * failed mapping, and listObject stays null.
     */
    private void initiateParsing() {
        try {
            if (jsonObject.has("response")) {
                JSONObject responcePostData = jsonObject.getJSONObject("response");
                if (responcePostData.has("message")) {
                    message = responcePostData.getString("message");
                }
                if (responcePostData.has("code")) {
                    code = responcePostData.getString("code");
                }
                if(jsonObject.has("user_details")){
                    parsing(jsonObject);
                }else{
                    parsing(responcePostData);
                }
            } else if (jsonObject.has("code")) {
                code = jsonObject.getString("code");
                parsing(jsonObject);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            object = null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            object = null;
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }
    }

    /**
     * An absent key leaves the results untouched. A value of the wrong kind makes getJSONArray or
     * getJSONObject throw JSONException, which initiateParsing catches.
     */
    private void parsing(JSONObject responcePostData) throws JSONException {
        if (responcePostData.has(parsedKey)) {
            if (isForList) {
                final JSONArray postDataDetails = responcePostData.getJSONArray(parsedKey);
                listObject = getListUsingJackson(postDataDetails);
            } else {
                final JSONObject postDataDetail = responcePostData.getJSONObject(parsedKey);
                object = getParseObject(postDataDetail);
            }
        }
    }

    /**
     * Serialises the JSON back to text and reads it into the prototype's class. It returns null
     * after any Jackson or IO failure, so object becomes null.
     */
    private T getParseObject(JSONObject postDataDetail){
        T parsed = object;
        ObjectMapper mapper = new ObjectMapper();
        try {
            // A null prototype throws NullPointerException here, which the catches below do not
            // handle, so initiateParsing catches it instead.
            parsed = mapper.readValue(postDataDetail.toString(), (Class<T>) parsed.getClass());
            return parsed;
        } catch (JsonParseException e) {
            System.out.println("Parsing Exception" + e.getMessage());
            e.printStackTrace();
        } catch (JsonMappingException e) {
            System.out.println("Mapping Exception " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("IO Exception " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each element is mapped on its own. An element that Jackson rejects is skipped, so three
     * elements with the second failing give a list of two. A non-object element throws
     * JSONException and ends the whole list.
     */
    public ArrayList<T> getListUsingJackson(JSONArray postdataarray) throws JSONException {
        ArrayList<T> parsedList = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        for (int i = 0; i < postdataarray.length(); i++) {
            JSONObject obj = postdataarray.getJSONObject(i);
            T parsed = object;
            try {
                parsed = mapper.readValue(obj.toString(), (Class<T>) parsed.getClass());
                parsedList.add(parsed);
            } catch (JsonParseException e) {
                System.out.println("Parsing Exception" + e.getMessage());
                e.printStackTrace();
            } catch (JsonMappingException e) {
                System.out.println("Mapping Exception " + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                System.out.println("IO Exception " + e.getMessage());
                e.printStackTrace();
            }
        }
        return parsedList;
    }

    /**
     * Needs no instance. On an IOException it returns null. The cast is unchecked, so a class that
     * doesn't match T fails only where the caller uses the result.
     */
    public static <T> T parseJSONObject(JSONObject jsonObject, Class aClass) {
        ObjectMapper mapper = new ObjectMapper();
        T bean = null;
        try {
            bean = (T) mapper.readValue(jsonObject.toString(), aClass);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bean;
    }
}

/*
 * Tests that feed literal JSON replies to a plain Gson instance and check the generic ApiResponse
 * envelope and the nested models. A TypeToken supplies the full generic type, because a class
 * literal alone would lose the type argument.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Backend replies parsed with Gson into the envelope and the models, as the app's converter does.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiResponseParsingTest {
    private final Gson gson = new Gson();

    @Test
    public void homepageReplyFillsNestedModels() {
        // photoUrls is an object holding imgUrls, and dynamics sits inside dynamicListDto, so both
        // lists are reached through their wrapper objects.
        String json = "{\"code\":0,\"message\":\"ok\",\"data\":{\"onlineType\":true,\"relation\":2,"
                + "\"baseInfo\":{\"nickName\":\"Ann\",\"age\":24,\"sexType\":\"0\","
                + "\"photoUrls\":{\"imgUrls\":[\"a.jpg\",\"b.jpg\"]},"
                + "\"queryCountryDto\":{\"countryCode\":\"US\"}},"
                + "\"dynamicListDto\":{\"totalSize\":1,\"dynamics\":[{\"dynamicId\":\"d1\",\"dynamicText\":\"hi\"}]}}}";
        ApiResponse<CustomerInfo2> response = gson.fromJson(json,
                new TypeToken<ApiResponse<CustomerInfo2>>() { }.getType());

        assertEquals(0, response.getCode());
        assertEquals("ok", response.getMessage());
        CustomerInfo2 info = response.getData();
        assertTrue(info.onlineType);
        assertEquals(2, info.relation);
        assertEquals("Ann", info.baseInfo.nickName);
        assertEquals(24, info.baseInfo.age);
        assertEquals(2, info.baseInfo.photoUrls.imgUrls.size());
        DynamicItem moment = info.dynamicListDto.dynamics.get(0);
        assertEquals("d1", moment.dynamicId);
        assertEquals("hi", moment.dynamicText);
    }

    @Test
    public void errorReplyCarriesCodeAndMessageWithoutData() {
        // A reply with no data key leaves getData null rather than an empty page.
        ApiResponse<DynamicListPage> response = gson.fromJson("{\"code\":1001,\"message\":\"token expired\"}",
                new TypeToken<ApiResponse<DynamicListPage>>() { }.getType());

        assertEquals(1001, response.getCode());
        assertEquals("token expired", response.getMessage());
        assertNull(response.getData());
    }

    @Test
    public void countryEntryWithoutCodeOrCountryIsAHeading() {
        CountryEntry[] entries = gson.fromJson("[{\"firstName\":\"A\"},{\"countryCode\":\"AR\",\"country\":\"Argentina\"}]",
                CountryEntry[].class);

        // The first entry has only firstName, so it gets item type 0. The second has both
        // countryCode and country, so it gets type 1.
        assertEquals(0, entries[0].getItemType());
        assertEquals(1, entries[1].getItemType());
    }
}

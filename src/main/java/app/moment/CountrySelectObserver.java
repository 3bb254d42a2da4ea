/*
 * Builds the country list that MomentSelectActivity shows from a CountryList response. A non-empty
 * countriesHot goes first, behind an entry built from a label string and an added entry with an
 * empty countryCode. countriesAll then gets one-character keys, one entry per key, a sort with
 * MomentSelectActivity.nameComparator, and is appended. The activity's countryCode then goes to
 * filterAdapter, and the type-0 rows fill indexPositions and the FastIndexView letters. This code
 * appends to activity.countries and keySet and never clears them, so each response adds to what is
 * already there.
 */
package app.moment;

import android.text.TextUtils;

import com.solnora.live.R;
import com.solnora.live.ui.adapter.DynamicFilterAdapter;
import com.solnora.live.ui.moment.MomentSelectActivity;
import com.solnora.live.widget.FastIndexView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.ApiResponse;
import app.model.CountryEntry;
import app.model.CountryList;
import app.net.BasePresenter;
import app.util.AppGlobals;

public class CountrySelectObserver extends BasePresenter<ApiResponse<CountryList>> {
  public final MomentSelectActivity activity;

  public CountrySelectObserver(MomentSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(ApiResponse<CountryList> responseData) {
    CountryList data = responseData.getData();
    if (data == null) {
      return;
    }
    List<CountryEntry> list = data.countriesAll;
    List<CountryEntry> hotList = data.countriesHot;
    String hotCountries = activity.getString(R.string.rc);
    if (hotList != null && hotList.size() > 0) {
      activity.countries.add(new CountryEntry(hotCountries));
      final CountryEntry all = new CountryEntry();
      all.countryCode = "";
      String allCountries = activity.getString(R.string.ox);
      all.country = allCountries;
      all.countryEnglishName = allCountries;
      all.countryChineseName = allCountries;
      activity.countries.add(all);
      for (CountryEntry countryEntry : hotList) {
        countryEntry.firstName = hotCountries;
      }
      activity.countries.addAll(hotList);
    }

    if (list != null && list.size() > 0) {
      // Only the first element is checked; if its countryCode is empty it is removed from the
      // response's list before any key is assigned.
      if (TextUtils.isEmpty(list.get(0).countryCode)) {
        list.remove(0);
      }
      for (CountryEntry countryEntry : list) {
        if (AppGlobals.language.contains("zh")) {
          String chineseName = countryEntry.countryChineseName;
          if (!TextUtils.isEmpty(chineseName)) {
            // Only the first character of the name is converted; pinyin4j returns its toneless
            // readings and the first one is taken, so a reading "zhong" gives the key "Z".
            char c = chineseName.charAt(0);
            net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat outputFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
            outputFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
            String s = "#";
            StringBuffer py = new StringBuffer();
            // If the lookup throws, including a null result failing at pinyin[0], s keeps its "#"
            // default.
            try {
              String[] pinyin = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, outputFormat);
              s = py.append(pinyin[0]).toString();
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            countryEntry.firstName = s.toUpperCase().substring(0, 1);
          } else {
            countryEntry.firstName = "#";
          }
          // Every entry's key is added to keySet; the loop below then adds one entry to list for
          // each element of keySet.
          activity.keySet.add(countryEntry.firstName);
        } else {
          String englishName = countryEntry.countryEnglishName;
          if (!TextUtils.isEmpty(englishName)) {
            // Outside a "zh" language the key is the uppercased first character of the English
            // name, e.g. "Brazil" gives "B"; an empty name gives "#".
            countryEntry.firstName = englishName.substring(0, 1).toUpperCase();
          } else {
            countryEntry.firstName = "#";
          }
          activity.keySet.add(countryEntry.firstName);
        }
      }
      for (String key : activity.keySet) {
        CountryEntry entry = new CountryEntry(key);
        // The key entries go into list before sorting, so nameComparator alone decides where each
        // one lands among the countries.
        list.add(entry);
      }

      Collections.sort(list, MomentSelectActivity.nameComparator);
    }
    // When countriesAll is null, only the entries from countriesHot are in activity.countries.
    if (list != null) {
      activity.countries.addAll(list);
    }
    DynamicFilterAdapter adapter = activity.filterAdapter;
    // A null countryCode on the activity reaches the adapter as an empty string.
    adapter.selectedCountryCode = activity.countryCode != null ? activity.countryCode : "";
    adapter.notifyDataSetChanged();
    int i = 0;
    List<String> words = new ArrayList<>();
    // The scan starts at index 1, so position 0 is never indexed. Each entry whose item type is 0
    // gives its firstName to the letters and maps that firstName to its position in countries.
    for (i=1; i < activity.countries.size(); i++) {
      CountryEntry entry = activity.countries.get(i);
      if (entry.getItemType() == 0) {
        words.add(entry.firstName);
        activity.indexPositions.put(entry.firstName, i);
      }
      // Each pass replaces the letters with every word gathered so far, so after the loop they
      // hold all type-0 firstNames in list order; postInvalidate schedules the redraw.
      FastIndexView indexView = activity.mFastIndexView;
      indexView.letters.clear();
      indexView.letters.addAll(words);
      indexView.postInvalidate();
    }
  }
}

/*
 * Shows one antibiotic's details as collapsible sections: trade names, pharmacological class,
 * adult dosing, precautions, pregnancy category and breastfeeding considerations. onViewCreated
 * first fills the A-prefixed fields from the fragment arguments, either straight from the Bundle
 * (also writing a recent-antibiotic row through DatabaseHandler) or by matching the name against
 * the DatabaseOfflineMode table. It then checks connectivity. Offline, it fills every section's
 * text at once, from either a SharedPreferences-named row or the A-fields, and wires each header
 * and arrow to toggle its section. Online, it shows a blocking progress dialog, asks an
 * activity-scoped AntibioticDetailsViewModel for the details of Aid, and on each LiveData change
 * wires the section containers so that opening a section writes that model's value. The back arrow
 * replaces this fragment with a new SearchAntibiotic.
 */
package com.solvovel.clinbiotics.antibioticDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.solvovel.clinbiotics.DataBase.DatabaseHandler;
import com.solvovel.clinbiotics.DataBase.DatabaseOfflineMode;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibiotic;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibioticModel;

import java.util.ArrayList;

/**
 * Most view fields are assigned in onViewCreated after inflation, so they are null until then. The
 * offline branch declares locals that shadow several of them.
 */
public class Antibiotic_Details extends Fragment {
    AntibioticDetailsViewModel antibioticDetailsViewModel;
    ProgressDialog progressBar;
    String iid, nname;
    /**
     * Tap targets wired only in the online branch, one per section: ADDO opens adult dosing, CAU
     * precautions, PREC pregnancy category, BREC breastfeeding, TRD trade names and PHC the
     * pharmacological class.
     */
    LinearLayout ADDO, CAU, PREC, BREC, TRD, PHC;
    ImageView backanti, tradeimg, pregnancycategoryimg, Pharmaimg, AdultDosingimg, Precautionsimg, breastfeedingimg;
    LinearLayout Antibioticlinear, breastfeedinglinear, pregnancycategorylinear, Precautionslinear, AdultDosinglinear, Pharmalinear;
    TextView tradename, smallName, title, details, Pharma, Pharmaname, AntiDetailName, pregnancycategory, breastfeeding, Precautions, AdultDosing, Precautionstxt, pregnancycategorytxt, breastfeedingtxt, AdultDosingtxt;
    View tradeview, Pharmaview, breastfeedingview, pregnancycategoryview, Precautionsview, AdultDosingview;
    /**
     * The record being shown. Each field is null until onViewCreated assigns it, and stays null
     * when the arguments lack its key or the offline lookup finds no row.
     */
    String Aname, Aid, Asmallname, AtradeUpa, Apharmaclass, AadultDosing, Aprecautions, ApregnancyCategory, AbreastfeedingConsiderations;
    DatabaseHandler databaseHandler;
    DatabaseOfflineMode databaseOfflineMode;
    /**
     * Rows from the offline table. It is replaced by a fresh read only when the arguments carry
     * nested "YES"; otherwise it stays the empty list made in onViewCreated.
     */
    ArrayList<SearchAntibioticModel> readAnti;

    /**
     * Stores the id and name in fields. When the system re-creates a fragment it uses the
     * no-argument constructor, so these two fields then start out null.
     */
    public Antibiotic_Details(String id, String name){

        iid = id;
        nname = name;
    }

    /**
     * The framework needs a public no-argument constructor to re-create this fragment; all details
     * come from getArguments() in onViewCreated.
     */
    public Antibiotic_Details() {
    }

    /**
     * Inflates without attaching to the container, as a fragment must, because the FragmentManager
     * adds the returned view itself. All view lookups happen later, in onViewCreated.
     */
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_antibiotic__details, container, false);
    }

    /**
     * Dismisses the progress dialog only when it exists and is on screen. Running it before the
     * dialog is created, or after it has closed, has no effect.
     */
    private Runnable closeDialog = new Runnable() {
        @Override
        public void run() {
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
        }
    };

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // Both database helpers and the list are created again on every view creation, so nothing
        // read here carries over from an earlier view of this fragment.
        databaseHandler = new DatabaseHandler(getContext());
        databaseOfflineMode = new DatabaseOfflineMode(getContext());
        readAnti = new ArrayList<>();

        // With no arguments both branches are skipped. The A-fields keep their earlier values,
        // which are null on first creation, and the name views below get that text.
        Bundle bundle = getArguments();
        if (bundle != null) {

            // A "nested" value of "YES" means the record is looked up by name in the offline table
            // rather than read field by field from the arguments, which give only the id, name and
            // short name. Aid is the row's id, which rows built offline do not have.
            if ("YES".equals(bundle.getString("nested"))){
                Aid = bundle.getString("id");
                Aname = bundle.getString("name");
                Asmallname = bundle.getString("smallname");

                readAnti = databaseOfflineMode.readAntibiotics();
                // This loop does not stop at a match. If several rows share the name, the last
                // one's values are kept. If none match, the name and short name stay as the
                // arguments give them, and the other fields stay as they were.
                for (int i =0 ; i < readAnti.size(); i++){
                    // The match is made against the name from the arguments, not Aname, so
                    // rewriting Aname inside the loop does not affect later comparisons.
                    if (readAnti.get(i).getName().equals(bundle.getString("name"))){
                        Aname = readAnti.get(i).getName();
                        Asmallname = readAnti.get(i).getSmallName();
                        AtradeUpa = readAnti.get(i).getTradeUpa();
                        Apharmaclass = readAnti.get(i).getPharmaclass();
                        AadultDosing = readAnti.get(i).getAdultDosing();
                        Aprecautions = readAnti.get(i).getPrecautions();
                        ApregnancyCategory = readAnti.get(i).getPregnancyCategory();
                        AbreastfeedingConsiderations = readAnti.get(i).getBreastfeedingConsiderations();
                    }
                }

            }else {
                // Every detail comes from the arguments. Bundle.getString returns null for a
                // missing key, so an absent key leaves its section text null.
                Aname = bundle.getString("name");
                Aid = bundle.getString("id");
                Asmallname = bundle.getString("smallname");
                AtradeUpa = bundle.getString("tradeUpa");
                Apharmaclass = bundle.getString("pharmaclass");
                AadultDosing = bundle.getString("adultDosing");
                ApregnancyCategory = bundle.getString("pregnancyCategory");
                AbreastfeedingConsiderations = bundle.getString("breastfeedingConsiderations");
                Aprecautions = bundle.getString("precautions");

                // Only argument-based opens write a recent-antibiotic row, and they write it
                // before any view is bound. A nested "YES" open reads the offline table and writes
                // nothing.
                databaseHandler.insertRecentAntibiotic(Aid, Aname, Asmallname, AtradeUpa, Apharmaclass, AadultDosing, ApregnancyCategory,
                        AbreastfeedingConsiderations, Aprecautions);
            }

        }

        // The lookups must follow inflation. The A-fields are already set at this point, so the
        // title and short name can be filled straight after.
        CAU = view.findViewById(R.id.CAU);
        BREC = view.findViewById(R.id.BREC);
        PREC = view.findViewById(R.id.PREC);
        ADDO = view.findViewById(R.id.ADDO);
        PHC = view.findViewById(R.id.PHC);
        TRD = view.findViewById(R.id.TRD);
        backanti = view.findViewById(R.id.backanti);
        breastfeedingimg = view.findViewById(R.id.breastfeedingimg);
        pregnancycategoryimg = view.findViewById(R.id.pregnancycategoryimg);
        Precautionsimg = view.findViewById(R.id.Precautionsimg);
        AdultDosingimg = view.findViewById(R.id.AdultDosingimg);
        breastfeedinglinear = view.findViewById(R.id.breastfeedinglinear);
        pregnancycategorylinear = view.findViewById(R.id.pregnancycategorylinear);
        Precautionslinear = view.findViewById(R.id.Precautionslinear);
        AdultDosinglinear = view.findViewById(R.id.AdultDosinglinear);
        Pharmalinear = view.findViewById(R.id.Pharmalinear);
        breastfeedingview = view.findViewById(R.id.breastfeedingview);
        pregnancycategoryview = view.findViewById(R.id.pregnancycategoryview);
        Precautionsview = view.findViewById(R.id.Precautionsview);
        AdultDosingview = view.findViewById(R.id.AdultDosingview);
        Precautionstxt = view.findViewById(R.id.Precautionstxt);
        pregnancycategorytxt = view.findViewById(R.id.pregnancycategorytxt);
        breastfeedingtxt = view.findViewById(R.id.breastfeedingtxt);
        breastfeeding = view.findViewById(R.id.breastfeeding);
        pregnancycategory = view.findViewById(R.id.pregnancycategory);
        Precautions = view.findViewById(R.id.Precautions);
        AdultDosing = view.findViewById(R.id.AdultDosing);
        AdultDosingtxt = view.findViewById(R.id.AdultDosingtxt);
        Pharma = view.findViewById(R.id.Pharma);
        tradeimg = view.findViewById(R.id.tradeimg);
        title = view.findViewById(R.id.title);
        smallName = view.findViewById(R.id.smallName);
        details = view.findViewById(R.id.details);
        Pharmaimg = view.findViewById(R.id.Pharmaimg);
        Antibioticlinear = view.findViewById(R.id.Antibioticlinear);
        tradeview = view.findViewById(R.id.tradeview);
        Pharmaview = view.findViewById(R.id.Pharmaview);
        tradename = view.findViewById(R.id.tradename);
        Pharmaname = view.findViewById(R.id.Pharmaname);
        AntiDetailName = view.findViewById(R.id.AntiDetailName);

        // Both connectivity branches start from these two values. The offline branch then sets
        // them again, from the preferences row when SEARCH_STATE is true.
        AntiDetailName.setText(Aname);
        smallName.setText(Asmallname);

        // Offline: fill the details from the local database
        if (isNetworkAvailable() == false) {
            // These locals shadow the fields of the same names for the rest of the offline branch.
            // They look up the same ids on the same view, so locals and fields point to the same
            // widgets. Java lets the listeners below capture the locals because none is
            // reassigned.
            TextView AntiDetailName = view.findViewById(R.id.AntiDetailName);
            TextView smallName = view.findViewById(R.id.smallName);
            TextView details = view.findViewById(R.id.details);
            TextView Pharma = view.findViewById(R.id.Pharma);
            TextView AdultDosingtxt = view.findViewById(R.id.AdultDosingtxt);
            TextView Precautionstxt = view.findViewById(R.id.Precautionstxt);
            TextView pregnancycategorytxt = view.findViewById(R.id.pregnancycategorytxt);
            TextView breastfeedingtxt = view.findViewById(R.id.breastfeedingtxt);
            LinearLayout Antibioticlinear = view.findViewById(R.id.Antibioticlinear);
            LinearLayout Pharmalinear = view.findViewById(R.id.Pharmalinear);
            LinearLayout AdultDosinglinear = view.findViewById(R.id.AdultDosinglinear);
            LinearLayout Precautionslinear = view.findViewById(R.id.Precautionslinear);
            LinearLayout pregnancycategorylinear = view.findViewById(R.id.pregnancycategorylinear);
            LinearLayout breastfeedinglinear = view.findViewById(R.id.breastfeedinglinear);
            ImageView tradeimg = view.findViewById(R.id.tradeimg);
            ImageView Pharmaimg = view.findViewById(R.id.Pharmaimg);
            ImageView AdultDosingimg = view.findViewById(R.id.AdultDosingimg);
            ImageView Precautionsimg = view.findViewById(R.id.Precautionsimg);
            ImageView pregnancycategoryimg = view.findViewById(R.id.pregnancycategoryimg);
            ImageView breastfeedingimg = view.findViewById(R.id.breastfeedingimg);


            // The name saved under "LoadAntibiotic" picks the offline row. If no row matches,
            // every detail local keeps its initial value.
            SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("LoadAntibiotic", Context.MODE_PRIVATE);
            String name = sharedPreferences.getString("name", "");
            String smallname = "", trade_Upa = "", pharmaclass = "", adult_Dosing = "", precautions = "", pregnancy_category = "", breastfeeding_considerations = "";
            sharedPreferences.edit().clear();
            DatabaseOfflineMode databaseOfflineMode = new DatabaseOfflineMode(getContext());
            // A second read of the offline table, separate from readAnti, so this lookup does not
            // depend on whether the nested branch ran.
            ArrayList<SearchAntibioticModel> list = databaseOfflineMode.readAntibiotics();
            Log.d("Size", "" + list.size());
            // Unlike the nested-branch loop, this one stops at the first row whose name matches.
            // With duplicate names the earliest row wins.
            for (int i = 0; i < list.size(); i++) {
                Log.d("Comparison", list.get(i).getName() + " == " + name);
                if (list.get(i).getName().equals(name)) {
                    Log.d("OKkkkk", "YES");
                    name = list.get(i).getName();
                    smallname = list.get(i).getSmallName();
                    trade_Upa = list.get(i).getTradeUpa();
                    pharmaclass = list.get(i).getPharmaclass();
                    adult_Dosing = list.get(i).getAdultDosing();
                    precautions = list.get(i).getPrecautions();
                    pregnancy_category = list.get(i).getPregnancyCategory();
                    breastfeeding_considerations = list.get(i).getBreastfeedingConsiderations();

                    break;
                }
            }

            // Logs the whole record that was picked, or the initial values when nothing matched,
            // so a failed lookup shows up in logcat.
            Log.d("Dataaaaaaaaa", "" + "\nName = " + name + "\nSmallName = " + smallname + "\nTrade_Upa = " + trade_Upa + "\n" +
                    "Pharmaclass = " + pharmaclass + "\nAdult_Dosing = " + adult_Dosing + "\nPrecautions = " + precautions + "\n" +
                    "Pregnancy_category = " + pregnancy_category + "\nBreastfeeding_considerations = " + breastfeeding_considerations + "");

            // The static SearchAntibiotic.SEARCH_STATE flag, read only here in the offline branch,
            // picks the source. When true, the row named in preferences is shown. When false, the
            // A-fields from the arguments or the nested lookup are shown.
            if (SearchAntibiotic.SEARCH_STATE == true){
                AntiDetailName.setText(name);
                smallName.setText(smallname);
                details.setText(trade_Upa);
                Pharma.setText(pharmaclass);
                AdultDosingtxt.setText(adult_Dosing);
                Precautionstxt.setText(precautions);
                pregnancycategorytxt.setText(pregnancy_category);
                breastfeedingtxt.setText(breastfeeding_considerations);
            }else{
                AntiDetailName.setText(Aname);
                smallName.setText(Asmallname);
                details.setText(AtradeUpa);
                Pharma.setText(Apharmaclass);
                AdultDosingtxt.setText(AadultDosing);
                Precautionstxt.setText(Aprecautions);
                pregnancycategorytxt.setText(ApregnancyCategory);
                breastfeedingtxt.setText(AbreastfeedingConsiderations);

            }

            // Each section has two tap targets, its header text and its arrow, and both run the
            // same toggle. VISIBLE becomes GONE, the arrow rotates back to 0, and the divider and
            // header switch to the closed colour. GONE becomes VISIBLE, the arrow rotates to 90
            // and both take the open colour. A section left INVISIBLE matches neither test and
            // does not change.
            tradename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Antibioticlinear.getVisibility() == View.VISIBLE) {
                        Antibioticlinear.setVisibility(View.GONE);
                        tradeimg.animate().rotation(0).start();
                        tradeview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        tradename.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (Antibioticlinear.getVisibility() == View.GONE) {
                        Antibioticlinear.setVisibility(View.VISIBLE);
                        tradeimg.animate().rotation(90).start();
                        tradeview.setBackgroundColor(Color.parseColor("#1572a1"));
                        tradename.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Same toggle as the trade-name header, so tapping the arrow and then the header
            // returns the section to where it started.
            tradeimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Antibioticlinear.getVisibility() == View.VISIBLE) {
                        Antibioticlinear.setVisibility(View.GONE);
                        tradeimg.animate().rotation(0).start();
                        tradeview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        tradename.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (Antibioticlinear.getVisibility() == View.GONE) {
                        Antibioticlinear.setVisibility(View.VISIBLE);
                        tradeimg.animate().rotation(90).start();
                        tradeview.setBackgroundColor(Color.parseColor("#1572a1"));
                        tradename.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Toggle for the pharmacological class section. Its text was already set above, so
            // opening only changes visibility and colours.
            Pharmaname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Pharmalinear.getVisibility() == View.VISIBLE) {
                        Pharmalinear.setVisibility(View.GONE);
                        Pharmaimg.animate().rotation(0).start();
                        Pharmaview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        Pharmaname.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (Pharmalinear.getVisibility() == View.GONE) {
                        Pharmalinear.setVisibility(View.VISIBLE);
                        Pharmaimg.animate().rotation(90).start();
                        Pharmaview.setBackgroundColor(Color.parseColor("#1572a1"));
                        Pharmaname.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Arrow twin of the Pharmaname toggle, acting on the same section and colours.
            Pharmaimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Pharmalinear.getVisibility() == View.VISIBLE) {
                        Pharmalinear.setVisibility(View.GONE);
                        Pharmaimg.animate().rotation(0).start();
                        Pharmaview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        Pharmaname.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (Pharmalinear.getVisibility() == View.GONE) {
                        Pharmalinear.setVisibility(View.VISIBLE);
                        Pharmaimg.animate().rotation(90).start();
                        Pharmaview.setBackgroundColor(Color.parseColor("#1572a1"));
                        Pharmaname.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Toggle for the adult dosing section. It uses the AdultDosing field for the header
            // colour and the local AdultDosinglinear for visibility.
            AdultDosing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdultDosinglinear.getVisibility() == View.VISIBLE) {
                        AdultDosinglinear.setVisibility(View.GONE);
                        AdultDosingimg.animate().rotation(0).start();
                        AdultDosingview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        AdultDosing.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (AdultDosinglinear.getVisibility() == View.GONE) {
                        AdultDosinglinear.setVisibility(View.VISIBLE);
                        AdultDosingimg.animate().rotation(90).start();
                        AdultDosingview.setBackgroundColor(Color.parseColor("#1572a1"));
                        AdultDosing.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Arrow twin of the adult dosing toggle.
            AdultDosingimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AdultDosinglinear.getVisibility() == View.VISIBLE) {
                        AdultDosinglinear.setVisibility(View.GONE);
                        AdultDosingimg.animate().rotation(0).start();
                        AdultDosingview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        AdultDosing.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (AdultDosinglinear.getVisibility() == View.GONE) {
                        AdultDosinglinear.setVisibility(View.VISIBLE);
                        AdultDosingimg.animate().rotation(90).start();
                        AdultDosingview.setBackgroundColor(Color.parseColor("#1572a1"));
                        AdultDosing.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Toggle for the precautions section. Unlike the online CAU handler, opening it does
            // not rewrite Precautionstxt.
            Precautions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Precautionslinear.getVisibility() == View.VISIBLE) {
                        Precautionslinear.setVisibility(View.GONE);
                        Precautionsimg.animate().rotation(0).start();
                        Precautionsview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        Precautions.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (Precautionslinear.getVisibility() == View.GONE) {
                        Precautionslinear.setVisibility(View.VISIBLE);
                        Precautionsimg.animate().rotation(90).start();
                        Precautionsview.setBackgroundColor(Color.parseColor("#1572a1"));
                        Precautions.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Arrow twin of the precautions toggle.
            Precautionsimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Precautionslinear.getVisibility() == View.VISIBLE) {
                        Precautionslinear.setVisibility(View.GONE);
                        Precautionsimg.animate().rotation(0).start();
                        Precautionsview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        Precautions.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (Precautionslinear.getVisibility() == View.GONE) {
                        Precautionslinear.setVisibility(View.VISIBLE);
                        Precautionsimg.animate().rotation(90).start();
                        Precautionsview.setBackgroundColor(Color.parseColor("#1572a1"));
                        Precautions.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Toggle for the pregnancy category section, following the same visible and gone rule
            // as the others.
            pregnancycategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pregnancycategorylinear.getVisibility() == View.VISIBLE) {
                        pregnancycategorylinear.setVisibility(View.GONE);
                        pregnancycategoryimg.animate().rotation(0).start();
                        pregnancycategoryview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        pregnancycategory.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (pregnancycategorylinear.getVisibility() == View.GONE) {
                        pregnancycategorylinear.setVisibility(View.VISIBLE);
                        pregnancycategoryimg.animate().rotation(90).start();
                        pregnancycategoryview.setBackgroundColor(Color.parseColor("#1572a1"));
                        pregnancycategory.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Arrow twin of the pregnancy category toggle.
            pregnancycategoryimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pregnancycategorylinear.getVisibility() == View.VISIBLE) {
                        pregnancycategorylinear.setVisibility(View.GONE);
                        pregnancycategoryimg.animate().rotation(0).start();
                        pregnancycategoryview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        pregnancycategory.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (pregnancycategorylinear.getVisibility() == View.GONE) {
                        pregnancycategorylinear.setVisibility(View.VISIBLE);
                        pregnancycategoryimg.animate().rotation(90).start();
                        pregnancycategoryview.setBackgroundColor(Color.parseColor("#1572a1"));
                        pregnancycategory.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Toggle for the breastfeeding section. Both of its listeners change the same four
            // views, so the arrow angle and the colours always match the section's state.
            breastfeeding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (breastfeedinglinear.getVisibility() == View.VISIBLE) {
                        breastfeedinglinear.setVisibility(View.GONE);
                        breastfeedingimg.animate().rotation(0).start();
                        breastfeedingview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        breastfeeding.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (breastfeedinglinear.getVisibility() == View.GONE) {
                        breastfeedinglinear.setVisibility(View.VISIBLE);
                        breastfeedingimg.animate().rotation(90).start();
                        breastfeedingview.setBackgroundColor(Color.parseColor("#1572a1"));
                        breastfeeding.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            // Arrow twin of the breastfeeding toggle.
            breastfeedingimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (breastfeedinglinear.getVisibility() == View.VISIBLE) {
                        breastfeedinglinear.setVisibility(View.GONE);
                        breastfeedingimg.animate().rotation(0).start();
                        breastfeedingview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        breastfeeding.setTextColor(Color.parseColor("#8f9bb3"));

                    } else if (breastfeedinglinear.getVisibility() == View.GONE) {
                        breastfeedinglinear.setVisibility(View.VISIBLE);
                        breastfeedingimg.animate().rotation(90).start();
                        breastfeedingview.setBackgroundColor(Color.parseColor("#1572a1"));
                        breastfeeding.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

        }else {

            // requireActivity() throws IllegalStateException when the fragment is not attached.
            // The dialog cannot be cancelled, so it stays until the observer's onChanged dismisses
            // it.
            progressBar = new ProgressDialog(requireActivity());
            progressBar.setMessage("Loading....");
            progressBar.setCancelable(false);
            progressBar.show();

            // The ViewModel is scoped to the activity, so it outlives this fragment. The observer
            // is tied to this view and ends with it.
            antibioticDetailsViewModel = ViewModelProviders.of(requireActivity()).get(AntibioticDetailsViewModel.class);
            // The ViewModel is shared across the activity, so the LiveData may still hold an
            // earlier antibiotic's model. Resetting it to an empty model before the request means
            // the observer never receives the previous record.
            antibioticDetailsViewModel.AntibioticDetailsMutableLiveData.setValue(new AntibioticDetailsModel());
            // Aid is passed exactly as the arguments gave it. In the nested branch that is the
            // "id" argument, even when the offline lookup found the row.
            antibioticDetailsViewModel.getAntibioticDetails(Aid);

            // Every onChanged call registers all six container listeners again, replacing the
            // earlier ones. The closures therefore always read the latest postModels.
            antibioticDetailsViewModel.AntibioticDetailsMutableLiveData.observe(getViewLifecycleOwner(), new Observer<AntibioticDetailsModel>() {
                @Override
                public void onChanged(AntibioticDetailsModel postModels) {
                    progressBar.dismiss();

                    // The online toggles test only for GONE, so VISIBLE or INVISIBLE both close
                    // the section. Text is written only when a section opens, so a closed section
                    // keeps the text it last showed. A null model opens the section without
                    // touching its text.
                    PHC.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Pharmalinear.getVisibility() == View.GONE) {
                                Pharmaimg.animate().rotation(90).start();
                                Pharmaview.setBackgroundColor(Color.parseColor("#1572a1"));
                                Pharmaname.setTextColor(Color.parseColor("#1572a1"));
                                Pharmalinear.setVisibility(View.VISIBLE);
                                if (postModels != null) {
                                    Pharma.setText(postModels.getPharmaclass());
                                }

                            } else {
                                Pharmaimg.animate().rotation(0).start();
                                Pharmaview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                                Pharmaname.setTextColor(Color.parseColor("#8f9bb3"));
                                Pharmalinear.setVisibility(View.GONE);

                            }
                        }
                    });

                    // Opening the adult dosing section writes the model's dosing text. Closing it
                    // leaves that text in place for the next open.
                    ADDO.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AdultDosinglinear.getVisibility() == View.GONE) {
                                AdultDosingimg.animate().rotation(90).start();
                                AdultDosingview.setBackgroundColor(Color.parseColor("#1572a1"));
                                AdultDosing.setTextColor(Color.parseColor("#1572a1"));
                                AdultDosinglinear.setVisibility(View.VISIBLE);
                                if (postModels != null) {
                                    AdultDosingtxt.setText(postModels.getAdultDosing());
                                }

                            } else {
                                AdultDosingimg.animate().rotation(0).start();
                                AdultDosingview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                                AdultDosing.setTextColor(Color.parseColor("#8f9bb3"));
                                AdultDosinglinear.setVisibility(View.GONE);

                            }
                        }
                    });

                    // Precautions are handled differently from the other sections: the text is
                    // cleared on every open before the model is checked.
                    CAU.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Precautionslinear.getVisibility() == View.GONE) {
                                Precautionsimg.animate().rotation(90).start();
                                Precautionsview.setBackgroundColor(Color.parseColor("#1572a1"));
                                Precautions.setTextColor(Color.parseColor("#1572a1"));
                                Precautionslinear.setVisibility(View.VISIBLE);
                                // A single space replaces whatever was shown before, so an empty
                                // or missing value does not leave the previous text visible.
                                Precautionstxt.setText(" ");

                                // Non-empty precautions replace the placeholder text. Empty
                                // precautions, or no model at all, only log a message.
                                if (postModels == null || TextUtils.isEmpty(postModels.getPrecautions())) {
                                    Log.d("activity", "activity");
                                } else {
                                    Log.d("MMMMM", "MMMMM");
                                    Precautionstxt.setText(postModels.getPrecautions());
                                }

                            } else {
                                Precautionsimg.animate().rotation(0).start();
                                Precautionsview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                                Precautions.setTextColor(Color.parseColor("#8f9bb3"));
                                Precautionslinear.setVisibility(View.GONE);

                            }
                        }
                    });

                    // Opening writes the model's pregnancy category; a null model leaves the
                    // earlier text, which may be null from the layout or a prior open.
                    PREC.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (pregnancycategorylinear.getVisibility() == View.GONE) {
                                pregnancycategoryimg.animate().rotation(90).start();
                                pregnancycategoryview.setBackgroundColor(Color.parseColor("#1572a1"));
                                pregnancycategory.setTextColor(Color.parseColor("#1572a1"));
                                pregnancycategorylinear.setVisibility(View.VISIBLE);
                                if (postModels != null) {
                                    pregnancycategorytxt.setText(postModels.getPregnancyCategory());
                                }

                            } else {
                                pregnancycategoryimg.animate().rotation(0).start();
                                pregnancycategoryview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                                pregnancycategory.setTextColor(Color.parseColor("#8f9bb3"));
                                pregnancycategorylinear.setVisibility(View.GONE);

                            }
                        }
                    });

                    // Opening writes the model's breastfeeding considerations, following the same
                    // GONE-only test as the other online toggles.
                    BREC.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (breastfeedinglinear.getVisibility() == View.GONE) {
                                breastfeedingimg.animate().rotation(90).start();
                                breastfeedingview.setBackgroundColor(Color.parseColor("#1572a1"));
                                breastfeeding.setTextColor(Color.parseColor("#1572a1"));
                                breastfeedinglinear.setVisibility(View.VISIBLE);
                                if (postModels != null) {
                                    breastfeedingtxt.setText(postModels.getBreastfeedingConsiderations());
                                }

                            } else {
                                breastfeedingimg.animate().rotation(0).start();
                                breastfeedingview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                                breastfeeding.setTextColor(Color.parseColor("#8f9bb3"));
                                breastfeedinglinear.setVisibility(View.GONE);

                            }
                        }
                    });

                    // TRD drives the same Antibioticlinear section as the offline tradename and
                    // tradeimg listeners, but those are registered only when offline, so only one
                    // set is active for a given view.
                    TRD.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Antibioticlinear.getVisibility() == View.GONE) {
                                tradeimg.animate().rotation(90).start();
                                tradeview.setBackgroundColor(Color.parseColor("#1572a1"));
                                tradename.setTextColor(Color.parseColor("#1572a1"));
                                Antibioticlinear.setVisibility(View.VISIBLE);
                                if (postModels != null) {
                                    details.setText(postModels.getTradeUpa());
                                }

                            } else {
                                tradeimg.animate().rotation(0).start();
                                tradeview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                                tradename.setTextColor(Color.parseColor("#8f9bb3"));
                                Antibioticlinear.setVisibility(View.GONE);

                            }
                        }
                    });
                }
            });
        }

        // This swaps in a new SearchAntibiotic in the flFragment container, with no back-stack
        // entry.
        backanti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SearchAntibiotic is made on each tap, so the search screen starts with
                // fresh state.
                SearchAntibiotic searchAntibiotic = new SearchAntibiotic();
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // commit() schedules the replacement, which runs on the main thread after this
                // click handler returns.
                fragmentTransaction.replace(R.id.flFragment,searchAntibiotic).commit();
            }
        });


    }


    /**
     * Reports a connection only when an active network exists and says it is connected.
     * getActiveNetworkInfo and NetworkInfo are the older platform API, and using them needs the
     * ACCESS_NETWORK_STATE permission.
     */
    public boolean isNetworkAvailable() {
        // getActivity() returns null once the fragment is detached. The resulting
        // NullPointerException is caught, and a detached fragment is treated as offline.
        try{
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        catch (NullPointerException e){

        }
        // Reached only after the catch, so any NullPointerException during the check counts as no
        // network.
        return false;
    }
}

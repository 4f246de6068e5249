/*
 * Describes one snapshot widget as a serializable value: a widget name, a weight, the security it
 * shows, a resource id, and an optional identifier or extras string. The static int IDs label
 * widget kinds. The static strings hold fully qualified view class names from Class.getName, so a
 * widgetName can be compared against them. The constructor chosen decides whether identifier or
 * extras is filled; the one left unfilled stays null.
 */
package com.brataza.cci.mobile.module.snapshot.data.model;

import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.brataza.cci.mobile.module.newsv2.NewsListFragment;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotFeesVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotFiguresVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotFundDocumentVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotFundManagerDocumentsVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotFundManagerVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotIssuerDataTrackerVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotIssuerDataVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotIssuerDocumentsVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotLabelsVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotLastTransactionDataVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotNewsVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotPerformanceVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotPriipsKidAndIssuerVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotPriipsKidDocumentVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotRiskDataVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotScreenerVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotSectorCountryProfileVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotTechnicalAnalysisVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotTopFlopVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotTopVolumeVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics.SnapshotCharacteristicsVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.instruments.SnapshotMainInstrumentsVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.intradaysynthesis.SnapshotIntradaySynthesisVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.SnapshotOrderBookDataVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.SnapshotTechnicalAnalysisDetailVmc;

import java.io.Serializable;

/**
 * Does not override equals or hashCode, so two models with equal fields are still distinct keys in
 * hash collections.
 */
public class CCWidgetModel implements Serializable {
  /**
   * Fixed serialization version; changing it makes previously serialized instances fail to
   * deserialize with an InvalidClassException.
   */
  public static final long serialVersionUID = 1L;

  /**
   * Default ID
   * **/
  public static final int defaultID= 80;
  /**
   * TOP ID for top flop report
   * **/
  public static final int topID= 1;
  /**
   * FLOP ID for top flop report
   * **/
  public static final int flopID= 2;
  /**
   * The IDs from topID through technicalAnalysisDetailID run from 1 to 32 with no gaps or repeats.
   * defaultID (80) and dummyID (99) lie outside that range, so a new kind needs an unused value to
   * keep every ID distinct.
   */
  public static final int priceDetailsID= 3;
  public static final int headerID= 4;
  public static final int technischeAnalyseID= 5;
  public static final int topVolumeID= 6;
  public static final int newsID = 7;
  public static final int contentID = 8;
  public static final int performanceID = 9;
  public static final int dynamicChartWidgetID = 10;
  public static final int aktienInspektorID= 11;
  public static final int kennzahlenAusstattungID= 12;
  public static final int unsereKonditionenID= 13;
  public static final int fondsgesellschaftID= 14;
  public static final int fondsprospekteID= 15;
  /**
   * chart and masterData lack the ID suffix but belong to the same numbering, holding 16 and 20.
   */
  public static final int chart= 16;
  public static final int topPositionsID= 17;
  public static final int fundamentalDataID= 18;
  public static final int anlageStrategieID= 19;
  public static final int masterData= 20;
  public static final int riskdataID= 21;
  public static final int indicateursdataID= 22;
  public static final int orderbookdataID= 23;
  public static final int emetteurdataID= 24;
  public static final int secteurdataID= 25;
  public static final int dernierestransactionID= 26;
  public static final int dernieresandsectuerID= 27;
  public static final int gestionnaireprospectusID= 28;
  public static final int lablesID= 29;
  public static final int fundCharaLabelsID= 30;
  public static final int compositionID= 31;

  public static final int technicalAnalysisDetailID= 32;

  /**
   * 99 is higher than every other ID here, including defaultID at 80.
   */
  public static final int dummyID= 99;

  /**
   * resId, extras and identifier are public and non-final, so callers may change them after
   * construction. widgetName, security and weight are final and fixed by the constructor.
   */
  public int resId;
  public final String widgetName;
  /**
   * Because the model is Serializable, serializing it also serializes this security, which must
   * then be serializable too.
   */
  public final CCSecurity security;
  public final float weight;
  public String extras;
  public String identifier;

  /**
   * Each value is Class.getName of a view class, so it is the package path plus the class name.
   * Comparisons must therefore use the full name, not the simple class name.
   */
  public static final String topFlopWidget = SnapshotTopFlopVmc.class.getName();
  public static final String intradaySynthesisWidget = SnapshotIntradaySynthesisVmc.class.getName();
  public static final String technicalAnalysisWidget = SnapshotTechnicalAnalysisVmc.class.getName();
  public static final String technicalAnalysisDetailWidget = SnapshotTechnicalAnalysisDetailVmc.class.getName();
  public static final String topVolumeWidget = SnapshotTopVolumeVmc.class.getName();
  public static final String performanceWidget = SnapshotPerformanceVmc.class.getName();
  public static final String newsWidget = SnapshotNewsVmc.class.getName();
  /**
   * Unlike its neighbours, this names NewsListFragment from the newsv2 package rather than a
   * Snapshot Vmc class.
   */
  public static final String newsV2Widget = NewsListFragment.class.getName();
  public static final String screenerWidget = SnapshotScreenerVmc.class.getName();
  public static final String feesWidget = SnapshotFeesVmc.class.getName();
  public static final String fundManagerWidget = SnapshotFundManagerVmc.class.getName();
  public static final String fundDocumentWidget = SnapshotFundDocumentVmc.class.getName();
  public static final String priipsKidDocumentWidget = SnapshotPriipsKidDocumentVmc.class.getName();
  public static final String mainInstrumentsWidget = SnapshotMainInstrumentsVmc.class.getName();
  public static final String figuresWidget = SnapshotFiguresVmc.class.getName();
  public static final String characteristicsWidget = SnapshotCharacteristicsVmc.class.getName();
  public static final String lablesWidget = SnapshotLabelsVmc.class.getName();
  public static final String issuerDocumentsWidget = SnapshotIssuerDocumentsVmc.class.getName();
  public static final String priipsKidAndIssuerWidget = SnapshotPriipsKidAndIssuerVmc.class.getName();
  public static final String riskdata = SnapshotRiskDataVmc.class.getName();
  public static final String orderbookdata = SnapshotOrderBookDataVmc.class.getName();
  public static final String issuerDataWidget = SnapshotIssuerDataVmc.class.getName();
  public static final String issuerDataTrackerWidget = SnapshotIssuerDataTrackerVmc.class.getName();
  public static final String sectorCountryProfileWidget = SnapshotSectorCountryProfileVmc.class.getName();
  public static final String lastTransactionData = SnapshotLastTransactionDataVmc.class.getName();
  public static final String fundManagerDocuments= SnapshotFundManagerDocumentsVmc.class.getName();
  public String getExtras() {
		return extras;
	}

	public String getIdentifier() {
		return identifier;
	}

	public int getResId() {
      return resId;
  }

    public CCSecurity getSecurity() {
		return security;
	}

	public float getWeight() {
		return weight;
	}

	public String getWidgetName() {
		return widgetName;
	}
    /**
     * The only constructor that sets identifier; extras stays null.
     */
    public CCWidgetModel (final String widgetName, final float weight, final String identifier, final CCSecurity security, final int resId) {
        super();
        this.weight = weight;
        this.widgetName = widgetName;
        this.identifier = identifier;
        this.security = security;
        this.resId = resId;
    }
  /**
   * Leaves both identifier and extras null.
   */
  public CCWidgetModel (final String widgetName, final float weight, final CCSecurity security, final int resId) {
        super();
        this.weight = weight;
        this.widgetName = widgetName;
      	this.security = security;
        this.resId = resId;
    }
	/**
	 * Sets extras while identifier stays null, so no constructor fills both; the public field must
	 * be assigned afterwards if both are needed.
	 */
	public CCWidgetModel (final String widgetName, final float weight, final CCSecurity security, final int resId, final String extras) {
		super();
		this.weight = weight;
		this.widgetName = widgetName;
		this.security = security;
		this.resId = resId;
		this.extras = extras;
	}
}

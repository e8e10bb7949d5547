/*
 * Dispatches Realm's per-model operations for 76 model classes, each handled by a matching proxy
 * class. Each dispatching method tests the incoming Class with equals against one fixed sequence
 * of classes. It forwards to that class's proxy, through a static method or a constructor, and
 * throws the exception from getMissingProxyClassException when nothing matches.
 * getExpectedObjectSchemaInfoMap and createColumnInfo return schema descriptions, newInstance
 * builds a proxy over a Row, and copyOrUpdate and createDetachedCopy copy objects into and out of
 * a Realm. The only state held here is the read-only MODEL_CLASSES set; newInstance also fills a
 * context object from BaseRealm and clears it again before it returns or throws.
 */
package io.realm;

import doit.com.salesky.AppSettings;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Address;
import doit.com.salesky.api.Model.CalendarDate;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.CalendarRepeat;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.CompanyAddress;
import doit.com.salesky.api.Model.CompanyAddressForCi;
import doit.com.salesky.api.Model.CompanyForCi;
import doit.com.salesky.api.Model.CompanyForViewedCi;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.CustomerFactory;
import doit.com.salesky.api.Model.CustomerFactoryContact;
import doit.com.salesky.api.Model.CustomerInfo;
import doit.com.salesky.api.Model.CustomerInfoContact;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.LoginPermission;
import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.api.Model.MediaCloudCategory;
import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.api.Model.MediaCloudFileProperty;
import doit.com.salesky.api.Model.MediaCloudFileUrl;
import doit.com.salesky.api.Model.MediaCloudIdName;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.api.Model.NoticeRealm;
import doit.com.salesky.api.Model.Permission;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.Product3D;
import doit.com.salesky.api.Model.Product3DMachines;
import doit.com.salesky.api.Model.ProductAttributes;
import doit.com.salesky.api.Model.ProductCategory;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.ProductItems;
import doit.com.salesky.api.Model.ProductList;
import doit.com.salesky.api.Model.ProductRelation;
import doit.com.salesky.api.Model.ProductSpecs;
import doit.com.salesky.api.Model.ProjectProgress;
import doit.com.salesky.api.Model.RealmLong;
import doit.com.salesky.api.Model.RealmString;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessages;
import doit.com.salesky.api.Model.RepairMessagesRead;
import doit.com.salesky.api.Model.RepairProductCategory;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.api.Model.SalesCaseBuyIssue;
import doit.com.salesky.api.Model.SalesCaseCloseRate;
import doit.com.salesky.api.Model.SalesCaseCustomerLevel;
import doit.com.salesky.api.Model.SalesCaseCustomerSource;
import doit.com.salesky.api.Model.SalesCaseMessages;
import doit.com.salesky.api.Model.SalesCaseMessagesRead;
import doit.com.salesky.api.Model.SalesCasePayment;
import doit.com.salesky.api.Model.SalesCasePeriodicity;
import doit.com.salesky.api.Model.SalesCaseProgress;
import doit.com.salesky.api.Model.SalesCaseSource;
import doit.com.salesky.api.Model.SalesCaseStage;
import doit.com.salesky.api.Model.SalesCaseType;
import doit.com.salesky.api.Model.SalesCaseUnits;
import doit.com.salesky.api.Model.ShippingRecord;
import doit.com.salesky.api.Model.SystemEnvironment;
import doit.com.salesky.api.Model.UserCompanyInfo;
import doit.com.salesky.api.Model.UserGroup;
import doit.com.salesky.api.Model.UserGroupSelection;
import doit.com.salesky.api.Model.UserLocalFile;
import doit.com.salesky.api.Model.Users;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.api.Model.WorkLogMessages;
import doit.com.salesky.api.Model.WorkNature;
import doit.com.salesky.api.Model.WorkProgress;
import doit.com.salesky.api.Model.WorklogMessagesRead;
import doit.com.salesky.login.model.LoginCredentials;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Marked as a RealmModule and extending RealmProxyMediator, so these overrides do the
 * class-by-class work for the base class. Every override below repeats the same list of 76
 * classes. Adding or removing a model class therefore means editing the static set, the schema map
 * and each if-else chain together. A class left out of one chain falls through to its final else
 * and gets the missing-proxy exception there, even if the other chains know it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of every model class this mediator accepts. It is filled once in the static
     * initializer below. getModelClasses returns this same instance, so all callers share it and
     * none can change it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity 76 equals the number of add calls that follow. HashSet rounds it up
        // to a table of 128 buckets, and with the default load factor of 0.75 the resize threshold
        // is 96. All 76 classes therefore go in without a rehash. If more classes are added later
        // the set still works and grows once it passes 96.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(76);
        // A HashSet keeps no insertion order, so the order of these add calls does not affect
        // membership. Adding the same class twice would be ignored, not counted twice. The set's
        // size stays at the number of distinct classes: 76 here.
        modelClasses.add(Address.class);
        modelClasses.add(CalendarDate.class);
        modelClasses.add(CalendarEvent.class);
        modelClasses.add(CalendarRepeat.class);
        modelClasses.add(Company.class);
        modelClasses.add(CompanyAddress.class);
        modelClasses.add(CompanyAddressForCi.class);
        modelClasses.add(CompanyForCi.class);
        modelClasses.add(CompanyForViewedCi.class);
        modelClasses.add(Contact.class);
        modelClasses.add(CustomerFactory.class);
        modelClasses.add(CustomerFactoryContact.class);
        modelClasses.add(CustomerInfo.class);
        modelClasses.add(CustomerInfoContact.class);
        modelClasses.add(DeliveryOrderRealm.class);
        modelClasses.add(Login.class);
        modelClasses.add(LoginPermission.class);
        modelClasses.add(Lov.class);
        modelClasses.add(MediaCloudCategory.class);
        modelClasses.add(MediaCloudFile.class);
        modelClasses.add(MediaCloudFileProperty.class);
        modelClasses.add(MediaCloudFileUrl.class);
        modelClasses.add(MediaCloudIdName.class);
        modelClasses.add(News.class);
        modelClasses.add(NoticeRealm.class);
        modelClasses.add(Permission.class);
        modelClasses.add(Product.class);
        modelClasses.add(Product3D.class);
        modelClasses.add(Product3DMachines.class);
        modelClasses.add(ProductAttributes.class);
        modelClasses.add(ProductCategory.class);
        modelClasses.add(ProductDetails.class);
        modelClasses.add(ProductItems.class);
        modelClasses.add(ProductList.class);
        modelClasses.add(ProductRelation.class);
        modelClasses.add(ProductSpecs.class);
        modelClasses.add(ProjectProgress.class);
        // RealmLong and RealmString are registered exactly like the other entries. The same rules
        // apply to them in every method below: a schema entry, a column-info branch, a name
        // literal, a proxy constructor, a copy branch and a detached-copy branch.
        modelClasses.add(RealmLong.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(Repair.class);
        modelClasses.add(RepairMessages.class);
        modelClasses.add(RepairMessagesRead.class);
        modelClasses.add(RepairProductCategory.class);
        modelClasses.add(RepairSkyStatus.class);
        modelClasses.add(RequestTime.class);
        modelClasses.add(SalesCase.class);
        modelClasses.add(SalesCaseBuyIssue.class);
        modelClasses.add(SalesCaseCloseRate.class);
        modelClasses.add(SalesCaseCustomerLevel.class);
        modelClasses.add(SalesCaseCustomerSource.class);
        modelClasses.add(SalesCaseMessages.class);
        modelClasses.add(SalesCaseMessagesRead.class);
        modelClasses.add(SalesCasePayment.class);
        modelClasses.add(SalesCasePeriodicity.class);
        modelClasses.add(SalesCaseProgress.class);
        modelClasses.add(SalesCaseSource.class);
        modelClasses.add(SalesCaseStage.class);
        modelClasses.add(SalesCaseType.class);
        modelClasses.add(SalesCaseUnits.class);
        // SaleSkyFile comes after SalesCaseUnits here, although its import line comes before the
        // SalesCase imports. Position is irrelevant for the set. The dispatch chains below use
        // this same order, so SaleSkyFile is the 60th class tested and SalesCaseUnits the 59th.
        modelClasses.add(SaleSkyFile.class);
        modelClasses.add(ShippingRecord.class);
        modelClasses.add(SystemEnvironment.class);
        modelClasses.add(UserCompanyInfo.class);
        modelClasses.add(UserGroup.class);
        modelClasses.add(UserGroupSelection.class);
        modelClasses.add(UserLocalFile.class);
        modelClasses.add(Users.class);
        modelClasses.add(WorkLog.class);
        modelClasses.add(WorkLogLocal.class);
        modelClasses.add(WorkLogMessages.class);
        modelClasses.add(WorklogMessagesRead.class);
        modelClasses.add(WorkNature.class);
        modelClasses.add(WorkProgress.class);
        // The last three classes come from outside doit.com.salesky.api.Model. AppSettings and
        // Translation are in doit.com.salesky, and LoginCredentials is in
        // doit.com.salesky.login.model. They are treated the same as the other members; only their
        // proxy class names carry a different package prefix.
        modelClasses.add(AppSettings.class);
        modelClasses.add(LoginCredentials.class);
        modelClasses.add(Translation.class);
        // The local modelClasses reference never leaves this block, so the wrapper is the only way
        // to reach the contents. Any add, remove or clear through the returned view throws
        // UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds and returns a new map on each call, keyed by model class. Each value is the result of
     * the matching proxy's static getExpectedObjectSchemaInfo. One call therefore invokes 76
     * static methods and allocates a fresh HashMap, and a caller that changes the returned map
     * does not affect later calls. The keys are the same classes as MODEL_CLASSES. A class present
     * in the set but absent here would have no expected schema description in the result.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the set: capacity 76 becomes a 128-bucket table with a threshold of 96.
        // The 76 put calls below therefore never trigger a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(76);
        // Proxy class names follow one rule: take the model's package, replace the dots with
        // underscores, then append the simple name and RealmProxy. For example,
        // doit.com.salesky.api.Model.Address gives doit_com_salesky_api_Model_AddressRealmProxy.
        // Every key-value pair in this map, and every branch in the chains below, pairs a class
        // with the proxy named this way.
        infoMap.put(Address.class, doit_com_salesky_api_Model_AddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CalendarDate.class, doit_com_salesky_api_Model_CalendarDateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CalendarEvent.class, doit_com_salesky_api_Model_CalendarEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CalendarRepeat.class, doit_com_salesky_api_Model_CalendarRepeatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Company.class, doit_com_salesky_api_Model_CompanyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CompanyAddress.class, doit_com_salesky_api_Model_CompanyAddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CompanyAddressForCi.class, doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CompanyForCi.class, doit_com_salesky_api_Model_CompanyForCiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CompanyForViewedCi.class, doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Contact.class, doit_com_salesky_api_Model_ContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomerFactory.class, doit_com_salesky_api_Model_CustomerFactoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomerFactoryContact.class, doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomerInfo.class, doit_com_salesky_api_Model_CustomerInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomerInfoContact.class, doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.getExpectedObjectSchemaInfo());
        // The class name already ends in Realm, so the naming rule doubles the word:
        // DeliveryOrderRealm maps to doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.
        // NoticeRealm follows the same pattern two entries later. The doubled word is the actual
        // class name and must be written out in full.
        infoMap.put(DeliveryOrderRealm.class, doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Login and LoginCredentials are separate keys with separate proxies and separate schema
        // descriptions. LoginCredentials is in a different package and appears near the end of the
        // map. Changing one does not touch the other's entry.
        infoMap.put(Login.class, doit_com_salesky_api_Model_LoginRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LoginPermission.class, doit_com_salesky_api_Model_LoginPermissionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Lov.class, doit_com_salesky_api_Model_LovRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MediaCloudCategory.class, doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MediaCloudFile.class, doit_com_salesky_api_Model_MediaCloudFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MediaCloudFileProperty.class, doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MediaCloudFileUrl.class, doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MediaCloudIdName.class, doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(News.class, doit_com_salesky_api_Model_NewsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NoticeRealm.class, doit_com_salesky_api_Model_NoticeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Permission.class, doit_com_salesky_api_Model_PermissionRealmProxy.getExpectedObjectSchemaInfo());
        // The ten classes from Product to ProductSpecs each get their own entry. Because the keys
        // are distinct Class objects, similar names never collide in the map, even where one name
        // is a prefix of another, such as Product and Product3D.
        infoMap.put(Product.class, doit_com_salesky_api_Model_ProductRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Product3D.class, doit_com_salesky_api_Model_Product3DRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Product3DMachines.class, doit_com_salesky_api_Model_Product3DMachinesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductAttributes.class, doit_com_salesky_api_Model_ProductAttributesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductCategory.class, doit_com_salesky_api_Model_ProductCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductDetails.class, doit_com_salesky_api_Model_ProductDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductItems.class, doit_com_salesky_api_Model_ProductItemsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductList.class, doit_com_salesky_api_Model_ProductListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductRelation.class, doit_com_salesky_api_Model_ProductRelationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductSpecs.class, doit_com_salesky_api_Model_ProductSpecsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProjectProgress.class, doit_com_salesky_api_Model_ProjectProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmLong.class, doit_com_salesky_api_Model_RealmLongRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmString.class, doit_com_salesky_api_Model_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Repair.class, doit_com_salesky_api_Model_RepairRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairMessages.class, doit_com_salesky_api_Model_RepairMessagesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairMessagesRead.class, doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairProductCategory.class, doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RepairSkyStatus.class, doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RequestTime.class, doit_com_salesky_api_Model_RequestTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCase.class, doit_com_salesky_api_Model_SalesCaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseBuyIssue.class, doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseCloseRate.class, doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseCustomerLevel.class, doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseCustomerSource.class, doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseMessages.class, doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseMessagesRead.class, doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCasePayment.class, doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCasePeriodicity.class, doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseProgress.class, doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseSource.class, doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseStage.class, doit_com_salesky_api_Model_SalesCaseStageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseType.class, doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SalesCaseUnits.class, doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SaleSkyFile.class, doit_com_salesky_api_Model_SaleSkyFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ShippingRecord.class, doit_com_salesky_api_Model_ShippingRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SystemEnvironment.class, doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserCompanyInfo.class, doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserGroup.class, doit_com_salesky_api_Model_UserGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserGroupSelection.class, doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserLocalFile.class, doit_com_salesky_api_Model_UserLocalFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Users.class, doit_com_salesky_api_Model_UsersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WorkLog.class, doit_com_salesky_api_Model_WorkLogRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WorkLogLocal.class, doit_com_salesky_api_Model_WorkLogLocalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WorkLogMessages.class, doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.getExpectedObjectSchemaInfo());
        // WorklogMessagesRead is spelled with a lowercase l, while WorkLogMessages just above uses
        // an uppercase L. The key, the proxy name and the name literal returned by
        // getSimpleClassNameImpl all follow this class's own spelling. The compiler catches a
        // wrong spelling in the key or the proxy name, but not in the string literal.
        infoMap.put(WorklogMessagesRead.class, doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WorkNature.class, doit_com_salesky_api_Model_WorkNatureRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WorkProgress.class, doit_com_salesky_api_Model_WorkProgressRealmProxy.getExpectedObjectSchemaInfo());
        // For models outside api.Model the proxy prefix follows their package.
        // doit.com.salesky.AppSettings gives doit_com_salesky_AppSettingsRealmProxy, and
        // doit.com.salesky.login.model.LoginCredentials gives
        // doit_com_salesky_login_model_LoginCredentialsRealmProxy.
        infoMap.put(AppSettings.class, doit_com_salesky_AppSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LoginCredentials.class, doit_com_salesky_login_model_LoginCredentialsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Translation.class, doit_com_salesky_TranslationRealmProxy.getExpectedObjectSchemaInfo());
        // HashMap iteration order has no link to the order of the put calls above. Callers that
        // walk the entries cannot rely on Address coming first or Translation last.
        return infoMap;
    }

    /**
     * Returns the column information for one model class by handing schemaInfo to that class's
     * proxy. The inherited checkClass runs first, and then a linear chain of equals tests picks
     * the branch. Address is found after 1 comparison and Translation after 76. An unregistered
     * class is rejected only after all 76 comparisons fail. Each class matches exactly one branch,
     * so the order of the branches affects speed but never the result.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass is inherited from RealmProxyMediator and runs before any comparison. Whatever
        // it enforces on clazz therefore applies to every branch below. The same call opens
        // getSimpleClassNameImpl and newInstance, but not copyOrUpdate or createDetachedCopy.
        checkClass(clazz);

        // Class.equals is identity comparison. Only the exact class Address.class takes this
        // branch. A subclass of Address fails every test here and ends in the final else.
        if (clazz.equals(Address.class)) {
            return doit_com_salesky_api_Model_AddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarDate.class)) {
            return doit_com_salesky_api_Model_CalendarDateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarEvent.class)) {
            return doit_com_salesky_api_Model_CalendarEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CalendarRepeat.class)) {
            return doit_com_salesky_api_Model_CalendarRepeatRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Company.class)) {
            return doit_com_salesky_api_Model_CompanyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompanyAddress.class)) {
            return doit_com_salesky_api_Model_CompanyAddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompanyAddressForCi.class)) {
            return doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompanyForCi.class)) {
            return doit_com_salesky_api_Model_CompanyForCiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompanyForViewedCi.class)) {
            return doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Contact.class)) {
            return doit_com_salesky_api_Model_ContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerFactory.class)) {
            return doit_com_salesky_api_Model_CustomerFactoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerFactoryContact.class)) {
            return doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerInfo.class)) {
            return doit_com_salesky_api_Model_CustomerInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerInfoContact.class)) {
            return doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeliveryOrderRealm.class)) {
            return doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Login.class)) {
            return doit_com_salesky_api_Model_LoginRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoginPermission.class)) {
            return doit_com_salesky_api_Model_LoginPermissionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Lov.class)) {
            return doit_com_salesky_api_Model_LovRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaCloudCategory.class)) {
            return doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaCloudFile.class)) {
            return doit_com_salesky_api_Model_MediaCloudFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaCloudFileProperty.class)) {
            return doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaCloudFileUrl.class)) {
            return doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MediaCloudIdName.class)) {
            return doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(News.class)) {
            return doit_com_salesky_api_Model_NewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NoticeRealm.class)) {
            return doit_com_salesky_api_Model_NoticeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Permission.class)) {
            return doit_com_salesky_api_Model_PermissionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product.class)) {
            // Product is tested before Product3D and Product3DMachines. The tests compare exact
            // classes, not names or assignability, so putting one before the other cannot send a
            // Product3D request to the Product proxy.
            return doit_com_salesky_api_Model_ProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product3D.class)) {
            return doit_com_salesky_api_Model_Product3DRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product3DMachines.class)) {
            return doit_com_salesky_api_Model_Product3DMachinesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductAttributes.class)) {
            return doit_com_salesky_api_Model_ProductAttributesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductCategory.class)) {
            return doit_com_salesky_api_Model_ProductCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductDetails.class)) {
            return doit_com_salesky_api_Model_ProductDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductItems.class)) {
            return doit_com_salesky_api_Model_ProductItemsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductList.class)) {
            return doit_com_salesky_api_Model_ProductListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductRelation.class)) {
            return doit_com_salesky_api_Model_ProductRelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductSpecs.class)) {
            return doit_com_salesky_api_Model_ProductSpecsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProjectProgress.class)) {
            return doit_com_salesky_api_Model_ProjectProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmLong.class)) {
            return doit_com_salesky_api_Model_RealmLongRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return doit_com_salesky_api_Model_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Repair.class)) {
            return doit_com_salesky_api_Model_RepairRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairMessages.class)) {
            return doit_com_salesky_api_Model_RepairMessagesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairProductCategory.class)) {
            return doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RepairSkyStatus.class)) {
            return doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RequestTime.class)) {
            return doit_com_salesky_api_Model_RequestTimeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCase.class)) {
            // SalesCase is the 46th class tested, so a SalesCase lookup makes 46 equals calls
            // before its proxy is reached. The SalesCase classes that follow take 47 to 59 calls.
            // SaleSkyFile, placed after them, takes 60.
            return doit_com_salesky_api_Model_SalesCaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseBuyIssue.class)) {
            return doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseCloseRate.class)) {
            return doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
            return doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseCustomerSource.class)) {
            return doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseMessages.class)) {
            return doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseMessagesRead.class)) {
            return doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCasePayment.class)) {
            return doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCasePeriodicity.class)) {
            return doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseProgress.class)) {
            return doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseSource.class)) {
            return doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseStage.class)) {
            return doit_com_salesky_api_Model_SalesCaseStageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseType.class)) {
            return doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SalesCaseUnits.class)) {
            return doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SaleSkyFile.class)) {
            return doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ShippingRecord.class)) {
            return doit_com_salesky_api_Model_ShippingRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SystemEnvironment.class)) {
            return doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserGroup.class)) {
            return doit_com_salesky_api_Model_UserGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserGroupSelection.class)) {
            return doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserLocalFile.class)) {
            return doit_com_salesky_api_Model_UserLocalFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Users.class)) {
            return doit_com_salesky_api_Model_UsersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkLog.class)) {
            return doit_com_salesky_api_Model_WorkLogRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkLogLocal.class)) {
            return doit_com_salesky_api_Model_WorkLogLocalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkLogMessages.class)) {
            return doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorklogMessagesRead.class)) {
            return doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkNature.class)) {
            return doit_com_salesky_api_Model_WorkNatureRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WorkProgress.class)) {
            return doit_com_salesky_api_Model_WorkProgressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppSettings.class)) {
            // The three classes from other packages are tested last, at positions 74 to 76. Their
            // proxies carry shorter or different prefixes, for example
            // doit_com_salesky_AppSettingsRealmProxy, but they are dispatched the same way as the
            // api.Model classes.
            return doit_com_salesky_AppSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoginCredentials.class)) {
            return doit_com_salesky_login_model_LoginCredentialsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Translation.class)) {
            return doit_com_salesky_TranslationRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz equals none of the 76 tested classes.
            // getMissingProxyClassException builds the exception and this line throws it. The
            // method has no default return of its own for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a constant name string. Each literal below equals the Java simple name
     * of the class it is paired with. For these 76 classes the result matches
     * clazz.getSimpleName(), but it comes from a constant rather than from reflection. Renaming a
     * model class requires changing its literal as well, or the name returned here and the real
     * class name would differ.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(Address.class)) {
            // The strings carry no package. Two model classes with the same simple name in
            // different packages would therefore get the same string here. The 76 current names
            // are all distinct, including the three from outside api.Model.
            return "Address";
        } else if (clazz.equals(CalendarDate.class)) {
            return "CalendarDate";
        } else if (clazz.equals(CalendarEvent.class)) {
            return "CalendarEvent";
        } else if (clazz.equals(CalendarRepeat.class)) {
            return "CalendarRepeat";
        } else if (clazz.equals(Company.class)) {
            return "Company";
        } else if (clazz.equals(CompanyAddress.class)) {
            return "CompanyAddress";
        } else if (clazz.equals(CompanyAddressForCi.class)) {
            return "CompanyAddressForCi";
        } else if (clazz.equals(CompanyForCi.class)) {
            return "CompanyForCi";
        } else if (clazz.equals(CompanyForViewedCi.class)) {
            return "CompanyForViewedCi";
        } else if (clazz.equals(Contact.class)) {
            return "Contact";
        } else if (clazz.equals(CustomerFactory.class)) {
            return "CustomerFactory";
        } else if (clazz.equals(CustomerFactoryContact.class)) {
            return "CustomerFactoryContact";
        } else if (clazz.equals(CustomerInfo.class)) {
            return "CustomerInfo";
        } else if (clazz.equals(CustomerInfoContact.class)) {
            return "CustomerInfoContact";
        } else if (clazz.equals(DeliveryOrderRealm.class)) {
            return "DeliveryOrderRealm";
        } else if (clazz.equals(Login.class)) {
            return "Login";
        } else if (clazz.equals(LoginPermission.class)) {
            return "LoginPermission";
        } else if (clazz.equals(Lov.class)) {
            return "Lov";
        } else if (clazz.equals(MediaCloudCategory.class)) {
            return "MediaCloudCategory";
        } else if (clazz.equals(MediaCloudFile.class)) {
            return "MediaCloudFile";
        } else if (clazz.equals(MediaCloudFileProperty.class)) {
            return "MediaCloudFileProperty";
        } else if (clazz.equals(MediaCloudFileUrl.class)) {
            return "MediaCloudFileUrl";
        } else if (clazz.equals(MediaCloudIdName.class)) {
            return "MediaCloudIdName";
        } else if (clazz.equals(News.class)) {
            return "News";
        } else if (clazz.equals(NoticeRealm.class)) {
            return "NoticeRealm";
        } else if (clazz.equals(Permission.class)) {
            return "Permission";
        } else if (clazz.equals(Product.class)) {
            return "Product";
        } else if (clazz.equals(Product3D.class)) {
            return "Product3D";
        } else if (clazz.equals(Product3DMachines.class)) {
            return "Product3DMachines";
        } else if (clazz.equals(ProductAttributes.class)) {
            return "ProductAttributes";
        } else if (clazz.equals(ProductCategory.class)) {
            return "ProductCategory";
        } else if (clazz.equals(ProductDetails.class)) {
            return "ProductDetails";
        } else if (clazz.equals(ProductItems.class)) {
            return "ProductItems";
        } else if (clazz.equals(ProductList.class)) {
            return "ProductList";
        } else if (clazz.equals(ProductRelation.class)) {
            return "ProductRelation";
        } else if (clazz.equals(ProductSpecs.class)) {
            return "ProductSpecs";
        } else if (clazz.equals(ProjectProgress.class)) {
            return "ProjectProgress";
        } else if (clazz.equals(RealmLong.class)) {
            return "RealmLong";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(Repair.class)) {
            return "Repair";
        } else if (clazz.equals(RepairMessages.class)) {
            return "RepairMessages";
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return "RepairMessagesRead";
        } else if (clazz.equals(RepairProductCategory.class)) {
            return "RepairProductCategory";
        } else if (clazz.equals(RepairSkyStatus.class)) {
            return "RepairSkyStatus";
        } else if (clazz.equals(RequestTime.class)) {
            return "RequestTime";
        } else if (clazz.equals(SalesCase.class)) {
            return "SalesCase";
        } else if (clazz.equals(SalesCaseBuyIssue.class)) {
            return "SalesCaseBuyIssue";
        } else if (clazz.equals(SalesCaseCloseRate.class)) {
            return "SalesCaseCloseRate";
        } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
            return "SalesCaseCustomerLevel";
        } else if (clazz.equals(SalesCaseCustomerSource.class)) {
            return "SalesCaseCustomerSource";
        } else if (clazz.equals(SalesCaseMessages.class)) {
            return "SalesCaseMessages";
        } else if (clazz.equals(SalesCaseMessagesRead.class)) {
            return "SalesCaseMessagesRead";
        } else if (clazz.equals(SalesCasePayment.class)) {
            return "SalesCasePayment";
        } else if (clazz.equals(SalesCasePeriodicity.class)) {
            return "SalesCasePeriodicity";
        } else if (clazz.equals(SalesCaseProgress.class)) {
            return "SalesCaseProgress";
        } else if (clazz.equals(SalesCaseSource.class)) {
            return "SalesCaseSource";
        } else if (clazz.equals(SalesCaseStage.class)) {
            return "SalesCaseStage";
        } else if (clazz.equals(SalesCaseType.class)) {
            return "SalesCaseType";
        } else if (clazz.equals(SalesCaseUnits.class)) {
            return "SalesCaseUnits";
        } else if (clazz.equals(SaleSkyFile.class)) {
            return "SaleSkyFile";
        } else if (clazz.equals(ShippingRecord.class)) {
            return "ShippingRecord";
        } else if (clazz.equals(SystemEnvironment.class)) {
            return "SystemEnvironment";
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return "UserCompanyInfo";
        } else if (clazz.equals(UserGroup.class)) {
            return "UserGroup";
        } else if (clazz.equals(UserGroupSelection.class)) {
            return "UserGroupSelection";
        } else if (clazz.equals(UserLocalFile.class)) {
            return "UserLocalFile";
        } else if (clazz.equals(Users.class)) {
            return "Users";
        } else if (clazz.equals(WorkLog.class)) {
            return "WorkLog";
        } else if (clazz.equals(WorkLogLocal.class)) {
            return "WorkLogLocal";
        } else if (clazz.equals(WorkLogMessages.class)) {
            return "WorkLogMessages";
        } else if (clazz.equals(WorklogMessagesRead.class)) {
            // "WorklogMessagesRead" keeps the lowercase l of its class. The "WorkLogMessages"
            // returned two branches earlier belongs to a different class with an uppercase L. A
            // wrong letter here would still compile and would return a name that matches no class.
            return "WorklogMessagesRead";
        } else if (clazz.equals(WorkNature.class)) {
            return "WorkNature";
        } else if (clazz.equals(WorkProgress.class)) {
            return "WorkProgress";
        } else if (clazz.equals(AppSettings.class)) {
            return "AppSettings";
        } else if (clazz.equals(LoginCredentials.class)) {
            return "LoginCredentials";
        } else if (clazz.equals(Translation.class)) {
            return "Translation";
        } else {
            // An unregistered class gets the missing-proxy exception here instead of a fallback
            // such as getSimpleName(), so asking for the name of an unlisted class fails rather
            // than returning a guess.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a new proxy object for an existing row. The realm, row, column info, default-value
     * flag and excluded field names are first stored in the BaseRealm object context. The matching
     * proxy's no-argument constructor then runs while those values are stored, and the context is
     * cleared in finally. A new proxy is built on every call; none is reused or cached here.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context reference is taken before the try block, so the finally block always has a
        // non-reassigned handle to clear, whichever branch or exception ends the call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm inside the try, so a wrong
            // argument type throws ClassCastException and the finally block still clears the
            // context. acceptDefaultValue and excludeFields are only forwarded to the context;
            // nothing in this method reads them. set runs before checkClass, so a rejected class
            // also leaves through the finally block.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(Address.class)) {
                // clazz.cast throws ClassCastException unless the new proxy is an Address. The
                // code therefore depends on each proxy extending its model class. copyOrUpdate and
                // createDetachedCopy use the same relation when they call getSuperclass.
                return clazz.cast(new doit_com_salesky_api_Model_AddressRealmProxy());
            } else if (clazz.equals(CalendarDate.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CalendarDateRealmProxy());
            } else if (clazz.equals(CalendarEvent.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CalendarEventRealmProxy());
            } else if (clazz.equals(CalendarRepeat.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CalendarRepeatRealmProxy());
            } else if (clazz.equals(Company.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CompanyRealmProxy());
            } else if (clazz.equals(CompanyAddress.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CompanyAddressRealmProxy());
            } else if (clazz.equals(CompanyAddressForCi.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy());
            } else if (clazz.equals(CompanyForCi.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CompanyForCiRealmProxy());
            } else if (clazz.equals(CompanyForViewedCi.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy());
            } else if (clazz.equals(Contact.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ContactRealmProxy());
            } else if (clazz.equals(CustomerFactory.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CustomerFactoryRealmProxy());
            } else if (clazz.equals(CustomerFactoryContact.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy());
            } else if (clazz.equals(CustomerInfo.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CustomerInfoRealmProxy());
            } else if (clazz.equals(CustomerInfoContact.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_CustomerInfoContactRealmProxy());
            } else if (clazz.equals(DeliveryOrderRealm.class)) {
                // The constructor name keeps the doubled Realm of DeliveryOrderRealmRealmProxy. As
                // in every branch, the requested model class and the proxy that is created must
                // agree, or the cast on this line fails.
                return clazz.cast(new doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy());
            } else if (clazz.equals(Login.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_LoginRealmProxy());
            } else if (clazz.equals(LoginPermission.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_LoginPermissionRealmProxy());
            } else if (clazz.equals(Lov.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_LovRealmProxy());
            } else if (clazz.equals(MediaCloudCategory.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy());
            } else if (clazz.equals(MediaCloudFile.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_MediaCloudFileRealmProxy());
            } else if (clazz.equals(MediaCloudFileProperty.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy());
            } else if (clazz.equals(MediaCloudFileUrl.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy());
            } else if (clazz.equals(MediaCloudIdName.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy());
            } else if (clazz.equals(News.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_NewsRealmProxy());
            } else if (clazz.equals(NoticeRealm.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_NoticeRealmRealmProxy());
            } else if (clazz.equals(Permission.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_PermissionRealmProxy());
            } else if (clazz.equals(Product.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductRealmProxy());
            } else if (clazz.equals(Product3D.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_Product3DRealmProxy());
            } else if (clazz.equals(Product3DMachines.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_Product3DMachinesRealmProxy());
            } else if (clazz.equals(ProductAttributes.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductAttributesRealmProxy());
            } else if (clazz.equals(ProductCategory.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductCategoryRealmProxy());
            } else if (clazz.equals(ProductDetails.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductDetailsRealmProxy());
            } else if (clazz.equals(ProductItems.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductItemsRealmProxy());
            } else if (clazz.equals(ProductList.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductListRealmProxy());
            } else if (clazz.equals(ProductRelation.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductRelationRealmProxy());
            } else if (clazz.equals(ProductSpecs.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProductSpecsRealmProxy());
            } else if (clazz.equals(ProjectProgress.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ProjectProgressRealmProxy());
            } else if (clazz.equals(RealmLong.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RealmLongRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RealmStringRealmProxy());
            } else if (clazz.equals(Repair.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RepairRealmProxy());
            } else if (clazz.equals(RepairMessages.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RepairMessagesRealmProxy());
            } else if (clazz.equals(RepairMessagesRead.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RepairMessagesReadRealmProxy());
            } else if (clazz.equals(RepairProductCategory.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RepairProductCategoryRealmProxy());
            } else if (clazz.equals(RepairSkyStatus.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RepairSkyStatusRealmProxy());
            } else if (clazz.equals(RequestTime.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_RequestTimeRealmProxy());
            } else if (clazz.equals(SalesCase.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseRealmProxy());
            } else if (clazz.equals(SalesCaseBuyIssue.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy());
            } else if (clazz.equals(SalesCaseCloseRate.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy());
            } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy());
            } else if (clazz.equals(SalesCaseCustomerSource.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy());
            } else if (clazz.equals(SalesCaseMessages.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy());
            } else if (clazz.equals(SalesCaseMessagesRead.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy());
            } else if (clazz.equals(SalesCasePayment.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCasePaymentRealmProxy());
            } else if (clazz.equals(SalesCasePeriodicity.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy());
            } else if (clazz.equals(SalesCaseProgress.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseProgressRealmProxy());
            } else if (clazz.equals(SalesCaseSource.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseSourceRealmProxy());
            } else if (clazz.equals(SalesCaseStage.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseStageRealmProxy());
            } else if (clazz.equals(SalesCaseType.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseTypeRealmProxy());
            } else if (clazz.equals(SalesCaseUnits.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy());
            } else if (clazz.equals(SaleSkyFile.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SaleSkyFileRealmProxy());
            } else if (clazz.equals(ShippingRecord.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_ShippingRecordRealmProxy());
            } else if (clazz.equals(SystemEnvironment.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_SystemEnvironmentRealmProxy());
            } else if (clazz.equals(UserCompanyInfo.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_UserCompanyInfoRealmProxy());
            } else if (clazz.equals(UserGroup.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_UserGroupRealmProxy());
            } else if (clazz.equals(UserGroupSelection.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_UserGroupSelectionRealmProxy());
            } else if (clazz.equals(UserLocalFile.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_UserLocalFileRealmProxy());
            } else if (clazz.equals(Users.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_UsersRealmProxy());
            } else if (clazz.equals(WorkLog.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorkLogRealmProxy());
            } else if (clazz.equals(WorkLogLocal.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorkLogLocalRealmProxy());
            } else if (clazz.equals(WorkLogMessages.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorkLogMessagesRealmProxy());
            } else if (clazz.equals(WorklogMessagesRead.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy());
            } else if (clazz.equals(WorkNature.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorkNatureRealmProxy());
            } else if (clazz.equals(WorkProgress.class)) {
                return clazz.cast(new doit_com_salesky_api_Model_WorkProgressRealmProxy());
            } else if (clazz.equals(AppSettings.class)) {
                return clazz.cast(new doit_com_salesky_AppSettingsRealmProxy());
            } else if (clazz.equals(LoginCredentials.class)) {
                return clazz.cast(new doit_com_salesky_login_model_LoginCredentialsRealmProxy());
            } else if (clazz.equals(Translation.class)) {
                return clazz.cast(new doit_com_salesky_TranslationRealmProxy());
            } else {
                // Throwing from inside the try means the finally block still runs. An unregistered
                // class therefore never leaves this call's row or realm stored in the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // clear runs on every exit, whether by normal return or by exception. Without it, the
            // realm, row, column info and excluded fields of this call would stay in the context
            // after the method returns.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set built in the static initializer, not a copy. Repeated calls
     * return the same instance and allocate nothing, and any attempt to modify the result throws
     * UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Forwards an object to its proxy's static copyOrUpdate, together with that class's column
     * info from realm's schema, the update flag, the cache map and the import flags. The update
     * flag, cache and flags are passed through unchanged. Any entries the proxy adds to the cache
     * are visible to the caller afterwards, because the same map reference is handed on. This
     * method does not call checkClass; an unknown class simply matches no branch and reaches the
     * final else.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
            ? (Class<E>) obj.getClass().getSuperclass()
            : (Class<E>) obj.getClass();

        // For an Address proxy the superclass is Address, and for a plain Address the class is
        // Address itself, so both land on this branch. A plain subclass of a model class that is
        // not a proxy keeps its own class at the derivation step above, so it matches no branch.
        if (clazz.equals(Address.class)) {
            // getColumnInfo returns the general ColumnInfo type, and the cast narrows it to the
            // AddressColumnInfo type nested in the proxy. The cast throws ClassCastException if
            // the schema holds column info of a different kind for Address. The column info is
            // looked up from the schema on each call; this class does not keep it. The (Address)
            // cast on obj succeeds for both a proxy and a plain instance, since the proxy extends
            // Address.
            return clazz.cast(doit_com_salesky_api_Model_AddressRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_AddressRealmProxy.AddressColumnInfo) realm.getSchema().getColumnInfo(Address.class), (Address) obj, update, cache, flags));
        } else if (clazz.equals(CalendarDate.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CalendarDateRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CalendarDateRealmProxy.CalendarDateColumnInfo) realm.getSchema().getColumnInfo(CalendarDate.class), (CalendarDate) obj, update, cache, flags));
        } else if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CalendarEventRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CalendarEventRealmProxy.CalendarEventColumnInfo) realm.getSchema().getColumnInfo(CalendarEvent.class), (CalendarEvent) obj, update, cache, flags));
        } else if (clazz.equals(CalendarRepeat.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CalendarRepeatRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CalendarRepeatRealmProxy.CalendarRepeatColumnInfo) realm.getSchema().getColumnInfo(CalendarRepeat.class), (CalendarRepeat) obj, update, cache, flags));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(Company.class), (Company) obj, update, cache, flags));
        } else if (clazz.equals(CompanyAddress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyAddressRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CompanyAddressRealmProxy.CompanyAddressColumnInfo) realm.getSchema().getColumnInfo(CompanyAddress.class), (CompanyAddress) obj, update, cache, flags));
        } else if (clazz.equals(CompanyAddressForCi.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.CompanyAddressForCiColumnInfo) realm.getSchema().getColumnInfo(CompanyAddressForCi.class), (CompanyAddressForCi) obj, update, cache, flags));
        } else if (clazz.equals(CompanyForCi.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyForCiRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CompanyForCiRealmProxy.CompanyForCiColumnInfo) realm.getSchema().getColumnInfo(CompanyForCi.class), (CompanyForCi) obj, update, cache, flags));
        } else if (clazz.equals(CompanyForViewedCi.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.CompanyForViewedCiColumnInfo) realm.getSchema().getColumnInfo(CompanyForViewedCi.class), (CompanyForViewedCi) obj, update, cache, flags));
        } else if (clazz.equals(Contact.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ContactRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(Contact.class), (Contact) obj, update, cache, flags));
        } else if (clazz.equals(CustomerFactory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerFactoryRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CustomerFactoryRealmProxy.CustomerFactoryColumnInfo) realm.getSchema().getColumnInfo(CustomerFactory.class), (CustomerFactory) obj, update, cache, flags));
        } else if (clazz.equals(CustomerFactoryContact.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.CustomerFactoryContactColumnInfo) realm.getSchema().getColumnInfo(CustomerFactoryContact.class), (CustomerFactoryContact) obj, update, cache, flags));
        } else if (clazz.equals(CustomerInfo.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerInfoRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CustomerInfoRealmProxy.CustomerInfoColumnInfo) realm.getSchema().getColumnInfo(CustomerInfo.class), (CustomerInfo) obj, update, cache, flags));
        } else if (clazz.equals(CustomerInfoContact.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.CustomerInfoContactColumnInfo) realm.getSchema().getColumnInfo(CustomerInfoContact.class), (CustomerInfoContact) obj, update, cache, flags));
        } else if (clazz.equals(DeliveryOrderRealm.class)) {
            // The nested column-info type keeps a single Realm, DeliveryOrderRealmColumnInfo,
            // while the proxy name doubles it. Each branch pairs a proxy with its own nested type,
            // for example CompanyForViewedCiColumnInfo inside
            // doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.
            return clazz.cast(doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.DeliveryOrderRealmColumnInfo) realm.getSchema().getColumnInfo(DeliveryOrderRealm.class), (DeliveryOrderRealm) obj, update, cache, flags));
        } else if (clazz.equals(Login.class)) {
            return clazz.cast(doit_com_salesky_api_Model_LoginRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_LoginRealmProxy.LoginColumnInfo) realm.getSchema().getColumnInfo(Login.class), (Login) obj, update, cache, flags));
        } else if (clazz.equals(LoginPermission.class)) {
            return clazz.cast(doit_com_salesky_api_Model_LoginPermissionRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_LoginPermissionRealmProxy.LoginPermissionColumnInfo) realm.getSchema().getColumnInfo(LoginPermission.class), (LoginPermission) obj, update, cache, flags));
        } else if (clazz.equals(Lov.class)) {
            return clazz.cast(doit_com_salesky_api_Model_LovRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_LovRealmProxy.LovColumnInfo) realm.getSchema().getColumnInfo(Lov.class), (Lov) obj, update, cache, flags));
        } else if (clazz.equals(MediaCloudCategory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.MediaCloudCategoryColumnInfo) realm.getSchema().getColumnInfo(MediaCloudCategory.class), (MediaCloudCategory) obj, update, cache, flags));
        } else if (clazz.equals(MediaCloudFile.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudFileRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_MediaCloudFileRealmProxy.MediaCloudFileColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFile.class), (MediaCloudFile) obj, update, cache, flags));
        } else if (clazz.equals(MediaCloudFileProperty.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.MediaCloudFilePropertyColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFileProperty.class), (MediaCloudFileProperty) obj, update, cache, flags));
        } else if (clazz.equals(MediaCloudFileUrl.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.MediaCloudFileUrlColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFileUrl.class), (MediaCloudFileUrl) obj, update, cache, flags));
        } else if (clazz.equals(MediaCloudIdName.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.MediaCloudIdNameColumnInfo) realm.getSchema().getColumnInfo(MediaCloudIdName.class), (MediaCloudIdName) obj, update, cache, flags));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(doit_com_salesky_api_Model_NewsRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_NewsRealmProxy.NewsColumnInfo) realm.getSchema().getColumnInfo(News.class), (News) obj, update, cache, flags));
        } else if (clazz.equals(NoticeRealm.class)) {
            return clazz.cast(doit_com_salesky_api_Model_NoticeRealmRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_NoticeRealmRealmProxy.NoticeRealmColumnInfo) realm.getSchema().getColumnInfo(NoticeRealm.class), (NoticeRealm) obj, update, cache, flags));
        } else if (clazz.equals(Permission.class)) {
            return clazz.cast(doit_com_salesky_api_Model_PermissionRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_PermissionRealmProxy.PermissionColumnInfo) realm.getSchema().getColumnInfo(Permission.class), (Permission) obj, update, cache, flags));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductRealmProxy.ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class), (Product) obj, update, cache, flags));
        } else if (clazz.equals(Product3D.class)) {
            return clazz.cast(doit_com_salesky_api_Model_Product3DRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_Product3DRealmProxy.Product3DColumnInfo) realm.getSchema().getColumnInfo(Product3D.class), (Product3D) obj, update, cache, flags));
        } else if (clazz.equals(Product3DMachines.class)) {
            return clazz.cast(doit_com_salesky_api_Model_Product3DMachinesRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_Product3DMachinesRealmProxy.Product3DMachinesColumnInfo) realm.getSchema().getColumnInfo(Product3DMachines.class), (Product3DMachines) obj, update, cache, flags));
        } else if (clazz.equals(ProductAttributes.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductAttributesRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductAttributesRealmProxy.ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class), (ProductAttributes) obj, update, cache, flags));
        } else if (clazz.equals(ProductCategory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductCategoryRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductCategoryRealmProxy.ProductCategoryColumnInfo) realm.getSchema().getColumnInfo(ProductCategory.class), (ProductCategory) obj, update, cache, flags));
        } else if (clazz.equals(ProductDetails.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductDetailsRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductDetailsRealmProxy.ProductDetailsColumnInfo) realm.getSchema().getColumnInfo(ProductDetails.class), (ProductDetails) obj, update, cache, flags));
        } else if (clazz.equals(ProductItems.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductItemsRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductItemsRealmProxy.ProductItemsColumnInfo) realm.getSchema().getColumnInfo(ProductItems.class), (ProductItems) obj, update, cache, flags));
        } else if (clazz.equals(ProductList.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductListRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductListRealmProxy.ProductListColumnInfo) realm.getSchema().getColumnInfo(ProductList.class), (ProductList) obj, update, cache, flags));
        } else if (clazz.equals(ProductRelation.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductRelationRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductRelationRealmProxy.ProductRelationColumnInfo) realm.getSchema().getColumnInfo(ProductRelation.class), (ProductRelation) obj, update, cache, flags));
        } else if (clazz.equals(ProductSpecs.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductSpecsRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductSpecsRealmProxy.ProductSpecsColumnInfo) realm.getSchema().getColumnInfo(ProductSpecs.class), (ProductSpecs) obj, update, cache, flags));
        } else if (clazz.equals(ProjectProgress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProjectProgressRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProjectProgressRealmProxy.ProjectProgressColumnInfo) realm.getSchema().getColumnInfo(ProjectProgress.class), (ProjectProgress) obj, update, cache, flags));
        } else if (clazz.equals(RealmLong.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RealmLongRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_RealmLongRealmProxy.RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class), (RealmLong) obj, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RealmStringRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else if (clazz.equals(Repair.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_RepairRealmProxy.RepairColumnInfo) realm.getSchema().getColumnInfo(Repair.class), (Repair) obj, update, cache, flags));
        } else if (clazz.equals(RepairMessages.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairMessagesRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_RepairMessagesRealmProxy.RepairMessagesColumnInfo) realm.getSchema().getColumnInfo(RepairMessages.class), (RepairMessages) obj, update, cache, flags));
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.RepairMessagesReadColumnInfo) realm.getSchema().getColumnInfo(RepairMessagesRead.class), (RepairMessagesRead) obj, update, cache, flags));
        } else if (clazz.equals(RepairProductCategory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.RepairProductCategoryColumnInfo) realm.getSchema().getColumnInfo(RepairProductCategory.class), (RepairProductCategory) obj, update, cache, flags));
        } else if (clazz.equals(RepairSkyStatus.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.RepairSkyStatusColumnInfo) realm.getSchema().getColumnInfo(RepairSkyStatus.class), (RepairSkyStatus) obj, update, cache, flags));
        } else if (clazz.equals(RequestTime.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RequestTimeRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_RequestTimeRealmProxy.RequestTimeColumnInfo) realm.getSchema().getColumnInfo(RequestTime.class), (RequestTime) obj, update, cache, flags));
        } else if (clazz.equals(SalesCase.class)) {
            // SalesCase is again the 46th test. A copyOrUpdate of a SalesCase therefore performs
            // 46 class comparisons, one schema lookup and two casts before the proxy's
            // copyOrUpdate starts.
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseRealmProxy.SalesCaseColumnInfo) realm.getSchema().getColumnInfo(SalesCase.class), (SalesCase) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseBuyIssue.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.SalesCaseBuyIssueColumnInfo) realm.getSchema().getColumnInfo(SalesCaseBuyIssue.class), (SalesCaseBuyIssue) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseCloseRate.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.SalesCaseCloseRateColumnInfo) realm.getSchema().getColumnInfo(SalesCaseCloseRate.class), (SalesCaseCloseRate) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.SalesCaseCustomerLevelColumnInfo) realm.getSchema().getColumnInfo(SalesCaseCustomerLevel.class), (SalesCaseCustomerLevel) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseCustomerSource.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.SalesCaseCustomerSourceColumnInfo) realm.getSchema().getColumnInfo(SalesCaseCustomerSource.class), (SalesCaseCustomerSource) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseMessages.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.SalesCaseMessagesColumnInfo) realm.getSchema().getColumnInfo(SalesCaseMessages.class), (SalesCaseMessages) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseMessagesRead.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.SalesCaseMessagesReadColumnInfo) realm.getSchema().getColumnInfo(SalesCaseMessagesRead.class), (SalesCaseMessagesRead) obj, update, cache, flags));
        } else if (clazz.equals(SalesCasePayment.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.SalesCasePaymentColumnInfo) realm.getSchema().getColumnInfo(SalesCasePayment.class), (SalesCasePayment) obj, update, cache, flags));
        } else if (clazz.equals(SalesCasePeriodicity.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.SalesCasePeriodicityColumnInfo) realm.getSchema().getColumnInfo(SalesCasePeriodicity.class), (SalesCasePeriodicity) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseProgress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.SalesCaseProgressColumnInfo) realm.getSchema().getColumnInfo(SalesCaseProgress.class), (SalesCaseProgress) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseSource.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.SalesCaseSourceColumnInfo) realm.getSchema().getColumnInfo(SalesCaseSource.class), (SalesCaseSource) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseStage.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseStageRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseStageRealmProxy.SalesCaseStageColumnInfo) realm.getSchema().getColumnInfo(SalesCaseStage.class), (SalesCaseStage) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseType.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.SalesCaseTypeColumnInfo) realm.getSchema().getColumnInfo(SalesCaseType.class), (SalesCaseType) obj, update, cache, flags));
        } else if (clazz.equals(SalesCaseUnits.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.SalesCaseUnitsColumnInfo) realm.getSchema().getColumnInfo(SalesCaseUnits.class), (SalesCaseUnits) obj, update, cache, flags));
        } else if (clazz.equals(SaleSkyFile.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SaleSkyFileRealmProxy.SaleSkyFileColumnInfo) realm.getSchema().getColumnInfo(SaleSkyFile.class), (SaleSkyFile) obj, update, cache, flags));
        } else if (clazz.equals(ShippingRecord.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ShippingRecordRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ShippingRecordRealmProxy.ShippingRecordColumnInfo) realm.getSchema().getColumnInfo(ShippingRecord.class), (ShippingRecord) obj, update, cache, flags));
        } else if (clazz.equals(SystemEnvironment.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.SystemEnvironmentColumnInfo) realm.getSchema().getColumnInfo(SystemEnvironment.class), (SystemEnvironment) obj, update, cache, flags));
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.UserCompanyInfoColumnInfo) realm.getSchema().getColumnInfo(UserCompanyInfo.class), (UserCompanyInfo) obj, update, cache, flags));
        } else if (clazz.equals(UserGroup.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserGroupRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_UserGroupRealmProxy.UserGroupColumnInfo) realm.getSchema().getColumnInfo(UserGroup.class), (UserGroup) obj, update, cache, flags));
        } else if (clazz.equals(UserGroupSelection.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.UserGroupSelectionColumnInfo) realm.getSchema().getColumnInfo(UserGroupSelection.class), (UserGroupSelection) obj, update, cache, flags));
        } else if (clazz.equals(UserLocalFile.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserLocalFileRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_UserLocalFileRealmProxy.UserLocalFileColumnInfo) realm.getSchema().getColumnInfo(UserLocalFile.class), (UserLocalFile) obj, update, cache, flags));
        } else if (clazz.equals(Users.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UsersRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_UsersRealmProxy.UsersColumnInfo) realm.getSchema().getColumnInfo(Users.class), (Users) obj, update, cache, flags));
        } else if (clazz.equals(WorkLog.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkLogRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_WorkLogRealmProxy.WorkLogColumnInfo) realm.getSchema().getColumnInfo(WorkLog.class), (WorkLog) obj, update, cache, flags));
        } else if (clazz.equals(WorkLogLocal.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkLogLocalRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_WorkLogLocalRealmProxy.WorkLogLocalColumnInfo) realm.getSchema().getColumnInfo(WorkLogLocal.class), (WorkLogLocal) obj, update, cache, flags));
        } else if (clazz.equals(WorkLogMessages.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.WorkLogMessagesColumnInfo) realm.getSchema().getColumnInfo(WorkLogMessages.class), (WorkLogMessages) obj, update, cache, flags));
        } else if (clazz.equals(WorklogMessagesRead.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.WorklogMessagesReadColumnInfo) realm.getSchema().getColumnInfo(WorklogMessagesRead.class), (WorklogMessagesRead) obj, update, cache, flags));
        } else if (clazz.equals(WorkNature.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkNatureRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_WorkNatureRealmProxy.WorkNatureColumnInfo) realm.getSchema().getColumnInfo(WorkNature.class), (WorkNature) obj, update, cache, flags));
        } else if (clazz.equals(WorkProgress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkProgressRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_WorkProgressRealmProxy.WorkProgressColumnInfo) realm.getSchema().getColumnInfo(WorkProgress.class), (WorkProgress) obj, update, cache, flags));
        } else if (clazz.equals(AppSettings.class)) {
            return clazz.cast(doit_com_salesky_AppSettingsRealmProxy.copyOrUpdate(realm, (doit_com_salesky_AppSettingsRealmProxy.AppSettingsColumnInfo) realm.getSchema().getColumnInfo(AppSettings.class), (AppSettings) obj, update, cache, flags));
        } else if (clazz.equals(LoginCredentials.class)) {
            // LoginCredentials uses its own package prefix for both names it needs here: the proxy
            // doit_com_salesky_login_model_LoginCredentialsRealmProxy and its nested
            // LoginCredentialsColumnInfo.
            return clazz.cast(doit_com_salesky_login_model_LoginCredentialsRealmProxy.copyOrUpdate(realm, (doit_com_salesky_login_model_LoginCredentialsRealmProxy.LoginCredentialsColumnInfo) realm.getSchema().getColumnInfo(LoginCredentials.class), (LoginCredentials) obj, update, cache, flags));
        } else if (clazz.equals(Translation.class)) {
            return clazz.cast(doit_com_salesky_TranslationRealmProxy.copyOrUpdate(realm, (doit_com_salesky_TranslationRealmProxy.TranslationColumnInfo) realm.getSchema().getColumnInfo(Translation.class), (Translation) obj, update, cache, flags));
        } else {
            // Reached for any class outside the 76, including plain subclasses of model classes.
            // The class derivation at the top goes up at most one level, and only for proxy
            // instances.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a detached copy of a stored object by calling the proxy's static createDetachedCopy.
     * The proxy receives 0 as the current depth, the caller's maxDepth, and the caller's cache
     * map. clazz always comes from getSuperclass, so realmObject must be a proxy instance. For a
     * plain Address the superclass is whatever Address extends, no branch matches, and the
     * missing-proxy exception is thrown. Like copyOrUpdate, this method does not call checkClass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The unchecked cast only fixes the compile-time type of clazz. No run-time check happens
        // until clazz.cast on the returned copy.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Address.class)) {
            // 0 is passed as the depth of the object the caller handed in, and maxDepth is passed
            // on unchanged. The proxy receives both values and the same cache map, so entries it
            // records stay in the caller's map after the call.
            return clazz.cast(doit_com_salesky_api_Model_AddressRealmProxy.createDetachedCopy((Address) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarDate.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CalendarDateRealmProxy.createDetachedCopy((CalendarDate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarEvent.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CalendarEventRealmProxy.createDetachedCopy((CalendarEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CalendarRepeat.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CalendarRepeatRealmProxy.createDetachedCopy((CalendarRepeat) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyRealmProxy.createDetachedCopy((Company) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompanyAddress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyAddressRealmProxy.createDetachedCopy((CompanyAddress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompanyAddressForCi.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyAddressForCiRealmProxy.createDetachedCopy((CompanyAddressForCi) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompanyForCi.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyForCiRealmProxy.createDetachedCopy((CompanyForCi) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompanyForViewedCi.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CompanyForViewedCiRealmProxy.createDetachedCopy((CompanyForViewedCi) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Contact.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ContactRealmProxy.createDetachedCopy((Contact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerFactory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerFactoryRealmProxy.createDetachedCopy((CustomerFactory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerFactoryContact.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerFactoryContactRealmProxy.createDetachedCopy((CustomerFactoryContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerInfo.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerInfoRealmProxy.createDetachedCopy((CustomerInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerInfoContact.class)) {
            return clazz.cast(doit_com_salesky_api_Model_CustomerInfoContactRealmProxy.createDetachedCopy((CustomerInfoContact) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryOrderRealm.class)) {
            return clazz.cast(doit_com_salesky_api_Model_DeliveryOrderRealmRealmProxy.createDetachedCopy((DeliveryOrderRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Login.class)) {
            return clazz.cast(doit_com_salesky_api_Model_LoginRealmProxy.createDetachedCopy((Login) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LoginPermission.class)) {
            return clazz.cast(doit_com_salesky_api_Model_LoginPermissionRealmProxy.createDetachedCopy((LoginPermission) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Lov.class)) {
            return clazz.cast(doit_com_salesky_api_Model_LovRealmProxy.createDetachedCopy((Lov) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaCloudCategory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudCategoryRealmProxy.createDetachedCopy((MediaCloudCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaCloudFile.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudFileRealmProxy.createDetachedCopy((MediaCloudFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaCloudFileProperty.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.createDetachedCopy((MediaCloudFileProperty) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaCloudFileUrl.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.createDetachedCopy((MediaCloudFileUrl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediaCloudIdName.class)) {
            return clazz.cast(doit_com_salesky_api_Model_MediaCloudIdNameRealmProxy.createDetachedCopy((MediaCloudIdName) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(doit_com_salesky_api_Model_NewsRealmProxy.createDetachedCopy((News) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NoticeRealm.class)) {
            return clazz.cast(doit_com_salesky_api_Model_NoticeRealmRealmProxy.createDetachedCopy((NoticeRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Permission.class)) {
            return clazz.cast(doit_com_salesky_api_Model_PermissionRealmProxy.createDetachedCopy((Permission) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductRealmProxy.createDetachedCopy((Product) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Product3D.class)) {
            return clazz.cast(doit_com_salesky_api_Model_Product3DRealmProxy.createDetachedCopy((Product3D) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Product3DMachines.class)) {
            return clazz.cast(doit_com_salesky_api_Model_Product3DMachinesRealmProxy.createDetachedCopy((Product3DMachines) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductAttributes.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductAttributesRealmProxy.createDetachedCopy((ProductAttributes) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductCategory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductCategoryRealmProxy.createDetachedCopy((ProductCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductDetails.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductDetailsRealmProxy.createDetachedCopy((ProductDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductItems.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductItemsRealmProxy.createDetachedCopy((ProductItems) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductList.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductListRealmProxy.createDetachedCopy((ProductList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductRelation.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductRelationRealmProxy.createDetachedCopy((ProductRelation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductSpecs.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProductSpecsRealmProxy.createDetachedCopy((ProductSpecs) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProjectProgress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ProjectProgressRealmProxy.createDetachedCopy((ProjectProgress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmLong.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RealmLongRealmProxy.createDetachedCopy((RealmLong) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Repair.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairRealmProxy.createDetachedCopy((Repair) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairMessages.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairMessagesRealmProxy.createDetachedCopy((RepairMessages) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairMessagesRead.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairMessagesReadRealmProxy.createDetachedCopy((RepairMessagesRead) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairProductCategory.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairProductCategoryRealmProxy.createDetachedCopy((RepairProductCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RepairSkyStatus.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RepairSkyStatusRealmProxy.createDetachedCopy((RepairSkyStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RequestTime.class)) {
            return clazz.cast(doit_com_salesky_api_Model_RequestTimeRealmProxy.createDetachedCopy((RequestTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCase.class)) {
            // SalesCase reaches its branch after 46 comparisons, the same position as in every
            // other chain. The (SalesCase) cast always succeeds here, because clazz was taken from
            // this object's own superclass and that superclass is SalesCase.
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseRealmProxy.createDetachedCopy((SalesCase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseBuyIssue.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseBuyIssueRealmProxy.createDetachedCopy((SalesCaseBuyIssue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseCloseRate.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseCloseRateRealmProxy.createDetachedCopy((SalesCaseCloseRate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseCustomerLevel.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseCustomerLevelRealmProxy.createDetachedCopy((SalesCaseCustomerLevel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseCustomerSource.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseCustomerSourceRealmProxy.createDetachedCopy((SalesCaseCustomerSource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseMessages.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseMessagesRealmProxy.createDetachedCopy((SalesCaseMessages) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseMessagesRead.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseMessagesReadRealmProxy.createDetachedCopy((SalesCaseMessagesRead) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCasePayment.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCasePaymentRealmProxy.createDetachedCopy((SalesCasePayment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCasePeriodicity.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCasePeriodicityRealmProxy.createDetachedCopy((SalesCasePeriodicity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseProgress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseProgressRealmProxy.createDetachedCopy((SalesCaseProgress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseSource.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseSourceRealmProxy.createDetachedCopy((SalesCaseSource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseStage.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseStageRealmProxy.createDetachedCopy((SalesCaseStage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseType.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseTypeRealmProxy.createDetachedCopy((SalesCaseType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SalesCaseUnits.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SalesCaseUnitsRealmProxy.createDetachedCopy((SalesCaseUnits) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SaleSkyFile.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createDetachedCopy((SaleSkyFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ShippingRecord.class)) {
            return clazz.cast(doit_com_salesky_api_Model_ShippingRecordRealmProxy.createDetachedCopy((ShippingRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SystemEnvironment.class)) {
            return clazz.cast(doit_com_salesky_api_Model_SystemEnvironmentRealmProxy.createDetachedCopy((SystemEnvironment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserCompanyInfo.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserCompanyInfoRealmProxy.createDetachedCopy((UserCompanyInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserGroup.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserGroupRealmProxy.createDetachedCopy((UserGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserGroupSelection.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserGroupSelectionRealmProxy.createDetachedCopy((UserGroupSelection) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserLocalFile.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UserLocalFileRealmProxy.createDetachedCopy((UserLocalFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Users.class)) {
            return clazz.cast(doit_com_salesky_api_Model_UsersRealmProxy.createDetachedCopy((Users) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkLog.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkLogRealmProxy.createDetachedCopy((WorkLog) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkLogLocal.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkLogLocalRealmProxy.createDetachedCopy((WorkLogLocal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkLogMessages.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkLogMessagesRealmProxy.createDetachedCopy((WorkLogMessages) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorklogMessagesRead.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorklogMessagesReadRealmProxy.createDetachedCopy((WorklogMessagesRead) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkNature.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkNatureRealmProxy.createDetachedCopy((WorkNature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WorkProgress.class)) {
            return clazz.cast(doit_com_salesky_api_Model_WorkProgressRealmProxy.createDetachedCopy((WorkProgress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppSettings.class)) {
            return clazz.cast(doit_com_salesky_AppSettingsRealmProxy.createDetachedCopy((AppSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LoginCredentials.class)) {
            return clazz.cast(doit_com_salesky_login_model_LoginCredentialsRealmProxy.createDetachedCopy((LoginCredentials) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Translation.class)) {
            return clazz.cast(doit_com_salesky_TranslationRealmProxy.createDetachedCopy((Translation) realmObject, 0, maxDepth, cache));
        } else {
            // An object whose superclass is not one of the 76 classes ends here. This includes any
            // plain, non-proxy model instance, because its getSuperclass result can never equal
            // its own class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true. Nothing here inspects the model classes or their proxies to
     * decide the answer, so it does not change with which of the 76 classes are in use.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

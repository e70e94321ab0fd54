/*
 * Lists a sales rep's customers, finds one by a typed ID, lists the chosen customer's child
 * customers, and opens the chosen customer for ordering. Opening is a chain of three calls. open()
 * stores the feature request in opening and asks for the customer's features. goCustomerApp()
 * reuses opening for the run number request. runNumberGetApp() then starts
 * SalesRepProductListActivity. Every list reply goes through showList and replaces whatever list
 * was on screen.
 */
package com.welrilia.suncoast_wholesale.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrilia.suncoast_wholesale.R;
import com.welrilia.suncoast_wholesale.interactorimpl.SalesRepCustomerInteractorImpl;
import com.welrilia.suncoast_wholesale.model.ChildCustomerResponse;
import com.welrilia.suncoast_wholesale.model.GetCustomerFeature;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerParam;
import com.welrilia.suncoast_wholesale.model.GetRepCustomerResponse;
import com.welrilia.suncoast_wholesale.presentor.SalesRepCustomerPresentor;

/**
 * The sales rep's customers: find one, list its child customers, or open it to order for it.
 */
public class SalesRepCustomerActivity extends BaseActivity implements SalesRepCustomerPresentor.OnComplete {

    private final SalesRepCustomerInteractorImpl interactor = new SalesRepCustomerInteractorImpl();
    // The customer being opened, kept for its run number.
    private GetCustomerFeature opening;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_sales_rep_customer);
        // A parameter with no ID set asks for all of the rep's customers.
        interactor.getRepCustomer(this, new GetRepCustomerParam(), this);
        // Features are also requested for the current customerID(), but that request does not set
        // opening.
        interactor.getCustomerFeatureForRep(this, feature(customerID()), this);
    }

    private GetCustomerFeature feature(Integer customerID) {
        GetCustomerFeature feature = new GetCustomerFeature();
        feature.setCustomerID(customerID);
        return feature;
    }

    public void find(View view) {
        GetRepCustomerParam param = new GetRepCustomerParam();
        // The "0" prefix makes an empty field give 0, and "42" becomes "042", which is 42. Text
        // that is not digits makes parseInt throw NumberFormatException.
        param.setCustomerID(Integer.parseInt("0" + text(R.id.etCustomerId)));
        interactor.getRepCustomerById(this, param, this);
    }

    public void children(View view) {
        GetRepCustomerResponse.Customer customer = chosen();
        if (customer == null) {
            return;
        }
        GetRepCustomerParam param = new GetRepCustomerParam();
        param.setCustomerID(customer.getCustomerID());
        interactor.getChildCustomer(this, param, this);
    }

    public void open(View view) {
        GetRepCustomerResponse.Customer customer = chosen();
        if (customer != null) {
            // The request is kept in a field because goCustomerApp() takes no argument and must
            // send the same request again.
            opening = feature(customer.getCustomerID());
            interactor.getCustomerFeature(this, opening, this);
        }
    }

    @Override
    public void onSuccessfullyByCustIdList(GetRepCustomerResponse response) {
        showList(response.getResult().getCustomers());
    }

    @Override
    public void onSuccessfullyList(GetRepCustomerResponse response) {
        showList(response.getResult().getCustomers());
    }

    @Override
    public void onFail(String message) {
        show(message);
    }

    @Override
    public void goCustomerApp() {
        // This depends on open() having set opening before the feature reply arrived.
        interactor.getRunNumberFeature(this, opening, this);
    }

    @Override
    public void runNumberGetApp() {
        // No extras are passed, and the product screen takes the customer from customerID()
        // instead.
        startActivity(new Intent(this, SalesRepProductListActivity.class));
    }

    @Override
    public void onChildCustomerSuccessfullyList(ChildCustomerResponse response) {
        showList(response.getResult().getChildCustomers());
    }
}

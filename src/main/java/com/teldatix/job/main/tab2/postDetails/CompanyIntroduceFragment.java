package com.teldatix.job.main.tab2.postDetails;

/**
 * Tab "公司介绍" of PostDetailsActivity: the company's H5 page. Same WebView page as
 * PostDetailsFragment; its own committed binding fills the inherited fields.
 */
public class CompanyIntroduceFragment extends PostDetailsFragment {

    public void setCompanyUrl(String url) {
        setUrl(url);
    }
}

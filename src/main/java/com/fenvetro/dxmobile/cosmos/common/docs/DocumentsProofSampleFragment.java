/*
 * Reads the selected document type from the documents data holder, titles the screen from that
 * type's resource, and picks a sample drawable and one of four rule texts by type. It then wires
 * the zoom overlay. Types other than proof of id, proof of residence and national identifier get
 * the generic text and no sample, so the whole sample area is hidden.
 */
package com.fenvetro.dxmobile.cosmos.common.docs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

/**
 * Shows what a valid document of the type selected in the documents holder looks like: a sample
 * image and the rules for that type. Tapping the sample shows it full size over a faded
 * background; tapping again hides it.
 */
public class DocumentsProofSampleFragment extends GenericFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.verification_center;
    }

    @Override
    protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.upload_document_proof_sample, container, false);
        // Read once, when the view is created; a later change of the selected type shows only
        // after the view is rebuilt.
        DocumentTypeEnum docType = DataHolderProvider.factory
                .getDocumentsDataHolder((MarketsApplication) getApp()).getSelectedDocument();

        TextView title = (TextView) view.findViewById(ViewIds.upload_document_proof_sample_title);
        title.setText(getString(DocumentType.DOC_TYPE_RESOURCES.get(docType)));

        int sampleId;
        int textId;
        if (DocumentTypeEnum.PROOF_OF_ID.equals(docType)) {
            sampleId = DrawableIds.ic_proof_id;
            textId = ViewIds.upload_proof_text_id;
        } else if (DocumentTypeEnum.PROOF_OF_RESIDENCE.equals(docType)) {
            sampleId = DrawableIds.ic_proof_residence;
            textId = ViewIds.upload_proof_text_residence;
        } else if (DocumentTypeEnum.NATIONAL_COUNTRY_IDENTIFIER.equals(docType)) {
            sampleId = DrawableIds.upload_documents_tax_bill;
            textId = ViewIds.upload_proof_text_fiscal;
        } else {
            // 0 stands for no sample and is tested below to hide the sample container.
            sampleId = 0;
            textId = ViewIds.upload_proof_text_other;
        }
        // Each of the four rule texts is visible only when it is the chosen one, so exactly one
        // shows. A new type needs its view id added here as well as a branch above.
        int[] textIds = {ViewIds.upload_proof_text_id, ViewIds.upload_proof_text_residence,
                ViewIds.upload_proof_text_fiscal, ViewIds.upload_proof_text_other};
        for (int id : textIds) {
            view.findViewById(id).setVisibility(id == textId ? View.VISIBLE : View.GONE);
        }

        final View sampleContainer = view.findViewById(ViewIds.upload_document_proof_sample_container);
        final View fadingView = view.findViewById(ViewIds.upload_document_proof_sample_fading_view);
        final ImageView zoomedImage = (ImageView) view.findViewById(ViewIds.upload_document_proof_sample_zoomed_image);
        ImageView frontImage = (ImageView) view.findViewById(ViewIds.upload_document_proof_sample_image_front);
        // A single sample image is shown; the back side has no sample of its own.
        view.findViewById(ViewIds.upload_document_proof_sample_image_back).setVisibility(View.GONE);
        // Both overlay views are hidden before the early return, so a type without a sample never
        // shows an empty zoom.
        fadingView.setVisibility(View.GONE);
        zoomedImage.setVisibility(View.GONE);
        if (sampleId == 0) {
            sampleContainer.setVisibility(View.GONE);
            return view;
        }
        // The thumbnail and the zoomed view get the same drawable, so the zoom shows exactly the
        // sample that was tapped.
        frontImage.setImageResource(sampleId);
        zoomedImage.setImageResource(sampleId);
        frontImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fadingView.setVisibility(View.VISIBLE);
                zoomedImage.setVisibility(View.VISIBLE);
            }
        });
        // One listener hides the overlay whether the user taps the zoomed image or the faded
        // background around it.
        View.OnClickListener hideZoomed = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fadingView.setVisibility(View.GONE);
                zoomedImage.setVisibility(View.GONE);
            }
        };
        zoomedImage.setOnClickListener(hideZoomed);
        fadingView.setOnClickListener(hideZoomed);
        return view;
    }
}

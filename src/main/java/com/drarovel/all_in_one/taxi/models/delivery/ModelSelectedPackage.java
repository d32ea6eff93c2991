package com.drarovel.all_in_one.taxi.models.delivery;

import java.io.Serializable;

import lombok.Data;

/**
 * A package chosen for a delivery, with its quantity and unit.
 */
@Data
public class ModelSelectedPackage implements Serializable {
    private int id;
    private int category_id;
    private String type;
    private int quantity;
    private int unitId;
}

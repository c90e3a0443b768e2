package com.telvavan.seven.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zendesk.util.StringUtils;
import com.zopim.android.sdk.model.Department;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class that provides helper methods for departments
 */

public final class DepartmentUtil {

    /**
     * This method is for suppressing warning, we don't want this class to be instantiated.
     */
    DepartmentUtil() {
    }

    /**
     * Finds the department by name
     *
     * @param departments    A list of departments
     * @param departmentName The department name
     * @return The department or an empty department if no {@link Department} is found.
     */
    @NonNull
    public static Department findDepartment(@NonNull Collection<Department> departments, @Nullable String departmentName) {
        Department result = new Department();
        for (Department department : departments) {
            // Departments with a null or empty name are skipped, so a null departmentName never
            // matches. The first match in iteration order wins.
            if (!StringUtils.isEmpty(department.getName()) && department.getName().equals(departmentName)) {
                result = department;
                break;
            }
        }

        // Never null. With no match, this is a fresh Department that is not from the collection.
        return result;
    }

    /**
     * Collects names of ONLINE departments in iteration order, keeping duplicates. An empty
     * collection gives an empty list.
     */
    @NonNull
    public static List<String> findOnlineDepartments(@NonNull Collection<Department> departments) {
        List<String> result = new ArrayList<>();

        for (Department department : departments) {
            // Putting the constant first makes a null status count as not online instead of
            // throwing.
            if (Department.Status.ONLINE.equals(department.getStatus())) {
                result.add(department.getName());
            }
        }
        return result;
    }
}
